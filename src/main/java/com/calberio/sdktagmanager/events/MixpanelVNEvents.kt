/*
 * Lists the VN-area event strings as a second MixpanelEvents enum beside Events, so either can be
 * used wherever that interface is expected. The first four cover permissions and SDK or agent
 * setup. The VN_ entries cover phone, reload, read, retry and cancel, then product, help and user
 * account screens.
 */
package com.calberio.sdktagmanager.events

enum class MixpanelVNEvents(override val value: String) : MixpanelEvents {
  PERMISSIONS("permissions"),
  UGAP_SDK_INIT_FAILED("sdk_failed_init"),
  UGAP_SDK_ERROR("sdk_error"),
  WIZWAY_INSTALL("wizway_agent_install"),

  VN_PHONE("phone"),
  VN_RELOAD("reload"),
  VN_READ("read"),
  VN_RETRY("retry"),
  VN_CANCEL("cancel"),

  VN_PRODUCT_BUY("product_buy"),
  VN_PRODUCT_ADD("product_add"),
  VN_PRODUCT_CONFIG("product_config"),
  VN_PRODUCT_INFO("product_info"),
  VN_PRODUCT_HOW("product_how"),
  /**
   * VN_PRODUCT_PAY is the only string here that names the platform: product_pay_android.
   */
  VN_PRODUCT_PAY("product_pay_android"),
  VN_FAQ("faq"),
  VN_CONTACT("contact"),
  VN_USER_ACCOUNT("user_account"),
  VN_USER_SIGNUP("user_signup"),
  VN_USER_SIGNIN("user_signin"),
  VN_USER_FORGET("user_forget"),
  VN_USER_SIGNUP_DONE("user_signup_done"),
  VN_USER_ACCOUNT_PURCHASES("user_account_purchases"),
  VN_USER_ACCOUNT_INFOS("user_account_infos"),
  VN_USER_ACCOUNT_PAYMENT_MEANS("user_account_payment_means"),
  VN_USER_ACCOUNT_VALIDATION("user_account_validations"),
  VN_USER_ACCOUNT_FAQ("user_account_faq"),
  VN_USER_INFO_DELETE("user_info_delete"),
  VN_USER_INFO_EDIT("user_info_edit"),
  VN_USER_INFO_RECORDED("user_info_recorded"),
  /**
   * The disconnect and popup entries use the user_account_ prefix, not user_info_ like their
   * neighbours.
   */
  VN_USER_INFO_DISCONNECTED("user_account_disconnect"),
  VN_USER_INFO_POPUP("user_account_popup"),
  VN_USER_INFO_POPUP_CHOICE("user_account_popup_choice"),
}
