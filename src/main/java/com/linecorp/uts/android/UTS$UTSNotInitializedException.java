/*
 * Unchecked exception whose message says UTS.init() must be called first.
 */
package com.linecorp.uts.android;

/**
 * UTS is not initialized.
 */
public class UTS$UTSNotInitializedException extends RuntimeException {

	@Override
    public String getMessage() {
        return "UTS.init() must be called.";
    }
}
