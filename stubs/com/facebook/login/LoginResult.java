/* Facebook SDK stand-in. */
package com.facebook.login;

public class LoginResult {
}
