/*
 * Maps tokens between the model types and the rows of the token table. Each converter to an entity
 * fixes the type column, so the kind of a token decides which row it replaces. Converting back
 * drops that column again.
 */
package com.calberio.repository.core.data.token.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken

/**
 * One stored token per kind: the type column ('app', 'keycloak_app' or 'keycloak') is the key, so
 * writing a token replaces the previous one of the same kind.
 */
@Entity(tableName = "token")
data class TokenEntity(
    @PrimaryKey @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "access_token") val accessToken: String,
    @ColumnInfo(name = "refresh_token") val refreshToken: String?,
    @ColumnInfo(name = "expires_at") val expiresAt: Long,
    @ColumnInfo(name = "scope") val scope: String,
    @ColumnInfo(name = "token_type") val tokenType: String,
)

/**
 * These three values must equal the literals in the SQL of TokenDao_Impl, which filters and
 * deletes rows by them.
 */
private const val TYPE_LEGACY_APP = "app"
private const val TYPE_APP = "keycloak_app"
private const val TYPE_USER = "keycloak"

fun UserToken.toEntity() = TokenEntity(TYPE_USER, accessToken, refreshToken, expiresAt, scope, tokenType)

/**
 * App tokens carry no refresh token, so the column is always null for them.
 */
fun AppToken.toEntity() = TokenEntity(TYPE_APP, accessToken, null, expiresAt, scope, tokenType)

fun AppToken.toEntityLegacy() = TokenEntity(TYPE_LEGACY_APP, accessToken, null, expiresAt, scope, tokenType)

/**
 * The type and any stored refresh token are dropped.
 */
fun TokenEntity.toAppToken() = AppToken(accessToken, expiresAt, scope, tokenType)

/**
 * A stored row without a refresh token cannot be refreshed and gives an empty one.
 */
fun TokenEntity.toUserToken() = UserToken(accessToken, refreshToken.orEmpty(), expiresAt, scope, tokenType)
