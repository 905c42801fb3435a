/*
 * Stand-in for the host platform's failure of a trust or protection (signing, encryption) call.
 */
package com.norbevia.accman.jcam.crypto;

public class CAMCryptoException extends Exception {

	private static final long serialVersionUID = 1L;

	public CAMCryptoException(String message) {
		super(message);
	}

	public CAMCryptoException(String message, Throwable cause) {
		super(message, cause);
	}
}
