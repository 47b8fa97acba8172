/*
 * Decrypts and encrypts strings with a symmetric cipher whose algorithm, transformation, IV and
 * key are read from NativeLoader when the class loads. The key is p1 followed by p2. decrypt takes
 * Base64 text and returns the plain string, and encrypt does the reverse.
 */
package network;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import photo.editor.anonymousmask.FPEHomeProductsAsAds.NativeLoader;

public abstract class CryptoUtil {
    public final static String algorithm = NativeLoader.getALGORITHM();
    public final static String mode = NativeLoader.getMODE();
    public final static String iv = NativeLoader.getIV();
    public final static String key = NativeLoader.p1() + NativeLoader.p2();

    public static String decrypt(String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = Base64.decode(encrypted, Base64.DEFAULT);
        // The IV and key bytes use the platform default charset. Their lengths must suit the
        // algorithm, or init throws.
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), algorithm);
        // A new Cipher is made on each call, so callers share no cipher state. A wrong key or
        // damaged input surfaces as BadPaddingException or IllegalBlockSizeException, which
        // ApiConfig catches.
        Cipher cipher = Cipher.getInstance(mode);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return new String(cipher.doFinal(keyBytes));
    }

    public static String encrypt(String data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), algorithm);
        Cipher cipher = Cipher.getInstance(mode);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
        // Base64.DEFAULT wraps long output and ends it with a newline, which Base64.decode in
        // decrypt accepts.
        return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.DEFAULT);
    }
}
