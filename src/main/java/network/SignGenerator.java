/*
 * Builds a salt and sign pair that Gson serializes under those names: salt is a random integer
 * from 0 to 899 as text, and sign is the lowercase hex MD5 of a fixed key followed by that salt.
 */
package network;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class SignGenerator {
    @SerializedName("salt")
    private String salt;
    @SerializedName("sign")
    private String sign;

    public SignGenerator() {
        SecureRandom rand = new SecureRandom();
        salt = rand.nextInt(900) + "";
        String message = "SIGN_KEY_PLACEHOLDER" + salt;
        String encodedHash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(message.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuilder hexString = new StringBuilder();
            // %02x keeps leading zeros, so the 16-byte digest becomes 32 hex characters.
            for (byte aMessageDigest : messageDigest)
                hexString.append(String.format("%02x", aMessageDigest));
            encodedHash = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        sign = encodedHash;
    }

    /**
     * Uses the platform default charset, and Base64.DEFAULT ends the output with a line break.
     */
    public static String encodeBase64(String str) {
        byte[] data = str.getBytes();
        byte[] base64 = Base64.encode(data, Base64.DEFAULT);
        return new String(base64);
    }
}
