/*
 * Caches the contact list in memory for five minutes in front of ContactsDataSource. getContacts
 * reloads when the cache is stale or empty. Only successful loads update the list and timestamp,
 * so an error keeps the previous cache.
 */
package com.`is`.android.data.contacts

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.contacts.model.ContactResponse

class ContactsRepository(private val remoteDataSource: ContactsDataSource) {

    private var contactList: List<ContactResponse>? = null
    /**
     * Zero makes the first call always load, since the staleness check passes.
     */
    private var contactsUpdate: Long = 0

    suspend fun getContacts(): Result<List<ContactResponse>> {
        // Example: last load at 1,000,000 ms, now 1,300,001 ms; cutoff 1,000,001 exceeds it, so it
        // reloads.
        if (contactsUpdate < System.currentTimeMillis() - CONTACT_UPDATE_THRESHOLD) {
            return load()
        }

        // The fallback load covers a fresh timestamp with no list stored.
        return contactList?.let { Result.Success(it) }
            ?: load()
    }

    private suspend fun load(): Result<List<ContactResponse>> {
        val result = remoteDataSource.loadContacts()
        when (result) {
            is Result.Success -> {
                setContacts(result.data)
                result.data
            }
            is Result.Error -> Timber.w(result.exception, result.localizedMessage)
            else -> {}
        }
        return result
    }

    private fun setContacts(contacts: List<ContactResponse>) {
        contactList = contacts
        contactsUpdate = System.currentTimeMillis()
    }

    companion object {
        private const val CONTACT_UPDATE_THRESHOLD = 5 * 60 * 1000 // 5 minutes
    }
}
