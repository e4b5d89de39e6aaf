/*
 * Holds a login and password pair, both set by the only constructor.
 */
package com.is.android.domain;

public class CreateExternalUserRequest {

	public String login;
	public String password;

	public CreateExternalUserRequest(String login, String password) {
		this.login = login;
		this.password = password;
	}
}
