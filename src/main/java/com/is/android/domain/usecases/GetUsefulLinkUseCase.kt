/*
 * Reads every useful link from the repository's allLinks store, keyed by Unit, on the IO
 * dispatcher so the calling thread is not blocked.
 */
package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.get
import com.`is`.android.data.usefullinks.UsefulLinksRepository
import com.`is`.android.data.usefullinks.model.UsefulLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUsefulLinkUseCase constructor(private val repository: UsefulLinksRepository) {
  suspend operator fun invoke(): List<UsefulLink> = withContext(Dispatchers.IO) { repository.allLinks.get(Unit) }
}
