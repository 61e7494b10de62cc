// Stand-in for the Facebook SDK's LoginClient; c_2 marks a listener of its login steps.
package com.facebook.login;

public class LoginClient {
    public interface c_2 {
    }
}
