package com.calberio.repository.core.util

/**
 * Relative path prefixes for each API, each ending in a slash so endpoint paths can be appended
 * directly after the server address.
 */
object Env {

    /* OAUTH services*/
    const val OAUTH = "InstantUser/"

    /* KAS API*/
    const val KAS = "kas/v1/"

    /*MTICKET*/
    const val MTICKET = "InstantTicketing/v3/"

    /*NOTIFICATION*/
    const val NOTIFICATION = "InstantNotification/v3/"

    /* core API*/
    const val V1 = "InstantCore/v1/"

    const val V2 = "InstantCore/v2/"

    /* Store API*/
    const val STORE_V1 = "store/v1/"

    const val V3 = "InstantCore/v3/"

    /* MAAS API*/
    const val MAAS_V1 = "maas/api/v1/"

    /* MAAS PRO API*/
    const val MAASPRO_V1 = "maaspro/v1/"

    /* USER API*/
    const val USER_V1 = "InstantUser/v1/"
}
