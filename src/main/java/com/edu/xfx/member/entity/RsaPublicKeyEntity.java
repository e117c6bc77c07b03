/*
 * Holds a public key as text together with a creation time named in milliseconds. Both are
 * Strings, so the time must be parsed before any comparison.
 */
package com.edu.xfx.member.entity;

public class RsaPublicKeyEntity {

    private String createTimeMillis;
    private String publicKey;

    public String getCreateTimeMillis() {
        return createTimeMillis;
    }

    public void setCreateTimeMillis(String createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
