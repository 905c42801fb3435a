/*
 * Stand-in for the host platform's system protection session: encrypts and decrypts data with
 * AES-GCM under a key made once per process (what it protects, temporary cache files, lives no
 * longer). An encrypted block is the 12-byte nonce followed by the cipher text.
 */
package com.norbevia.accman.jcam.crypto;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class SystemProtectionSession {

	private static final int NONCE_LENGTH = 12;

	private static SecretKey processKey;

	private final SecureRandom random = new SecureRandom();

	public SystemProtectionSession() throws CAMCryptoException {
		synchronized (SystemProtectionSession.class) {
			if (processKey == null) {
				try {
					KeyGenerator generator = KeyGenerator.getInstance("AES");
					generator.init(128);
					processKey = generator.generateKey();
				} catch (GeneralSecurityException e) {
					throw new CAMCryptoException("cannot make the protection key", e);
				}
			}
		}
	}

	public byte[] encryptData(byte[] data) throws CAMCryptoException {
		try {
			byte[] nonce = new byte[NONCE_LENGTH];
			random.nextBytes(nonce);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, processKey, new GCMParameterSpec(128, nonce));
			byte[] sealed = cipher.doFinal(data);
			byte[] result = new byte[NONCE_LENGTH + sealed.length];
			System.arraycopy(nonce, 0, result, 0, NONCE_LENGTH);
			System.arraycopy(sealed, 0, result, NONCE_LENGTH, sealed.length);
			return result;
		} catch (GeneralSecurityException e) {
			throw new CAMCryptoException("cannot encrypt", e);
		}
	}

	public byte[] decryptData(byte[] data) throws CAMCryptoException {
		if (data == null || data.length < NONCE_LENGTH) throw new CAMCryptoException("not an encrypted block");
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, processKey, new GCMParameterSpec(128, data, 0, NONCE_LENGTH));
			return cipher.doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH);
		} catch (GeneralSecurityException e) {
			throw new CAMCryptoException("cannot decrypt", e);
		}
	}
}
