/*
 * Stand-in for the host platform's trusted request session. setMessageTrust signs a request of
 * this service: the result is the request as an XML document (with its declaration) followed by a
 * comment that carries the identifier and an HMAC-SHA256 of the request under the process's trust
 * key.
 */
package com.norbevia.accman.jcam.crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TrustedRequestSession {

	private static final byte[] TRUST_KEY = new byte[32];

	static {
		new SecureRandom().nextBytes(TRUST_KEY);
	}

	private final String serviceID;

	TrustedRequestSession(String serviceID) {
		this.serviceID = serviceID;
	}

	public byte[] setMessageTrust(String identifier, byte[] message) throws CAMCryptoException {
		if (identifier == null || !identifier.equals(serviceID)) {
			throw new CAMCryptoException("identifier " + identifier + " is not the session's service " + serviceID);
		}
		String signature;
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(TRUST_KEY, "HmacSHA256"));
			mac.update(identifier.getBytes(StandardCharsets.UTF_8));
			mac.update((byte) 0);
			signature = Base64.getEncoder().encodeToString(mac.doFinal(message));
		} catch (GeneralSecurityException e) {
			throw new CAMCryptoException("cannot sign the request", e);
		}
		String text = new String(message, StandardCharsets.UTF_8);
		StringBuilder signed = new StringBuilder(text.length() + 128);
		if (!text.startsWith("<?xml")) signed.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		signed.append(text).append("<!--trust ").append(identifier).append(' ').append(signature).append("-->");
		return signed.toString().getBytes(StandardCharsets.UTF_8);
	}
}
