/*
 * Exception that carries an IabResult. Each constructor ends in the one that uses the result's
 * message as the exception message and can keep a cause.
 */
package com.fennera.presentation.utils.utils_billing;

public class IabException extends Exception {
    IabResult mResult;

	public IabException(IabResult r) {
		this(r, null);
	}
	public IabException(int response, String message) {
		this(new IabResult(response, message));
	}
	public IabException(IabResult r, Exception cause) {
		// The result must be non-null, since its message is read here.
		super(r.getMessage(), cause);
		mResult = r;
	}
	public IabException(int response, String message, Exception cause) {
		this(new IabResult(response, message), cause);
	}

	/** Returns the IabResult. */
	public IabResult getResult() { return mResult; }
}
