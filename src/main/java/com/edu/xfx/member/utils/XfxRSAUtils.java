/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 X.509 bytes and returns the
 * ciphertext as Base64, or an empty string if any step fails.
 */
package com.edu.xfx.member.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class XfxRSAUtils {

    //公钥加密
    public static String rsaEncode(String data, String pukModulus) {
        String result = "";

        try {
            byte[] keyBuffer = Base64.decode(pukModulus, Base64.DEFAULT);
            RSAPublicKey pbk = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBuffer));
            // PKCS#1 v1.5 padding limits the plaintext to the key size in bytes minus 11; for
            // example, a 2048-bit key takes at most 245 bytes, and longer input fails into the
            // catch.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pbk);

            byte[] buf = cipher.doFinal(data.getBytes("UTF-8"));

            // Base64.DEFAULT inserts line breaks, so the result may contain newline characters.
            result = new String(Base64.encodeToString(buf, Base64.DEFAULT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
