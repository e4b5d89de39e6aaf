/*
 * Every registration stage that a flow delegate can order or resolve.
 */
package com.calberio.authentication.ui.register

enum class RegistrationStep {
  VALIDATE, CODE, CREDENTIALS, PROFILE, PHOTO, FINISH
}
