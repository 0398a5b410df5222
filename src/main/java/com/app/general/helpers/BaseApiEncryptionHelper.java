/*
 * Base for helpers that AES-encrypt JSON request bodies and turn encrypted responses back into
 * model objects. Subclasses fill a JSONObject with putRequestParam and pass it to encrypt. The
 * server reply goes to getDecryptedResponse, which decrypts it with the same key literal and
 * parses the plain text through the shared MasterGson.
 */
package com.app.general.helpers;

import com.app.general.General;
import com.app.general.utils.AESUtils;
import com.app.general.utils.DebugLog;
import com.app.general.utils.MasterGson;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseApiEncryptionHelper {

    protected MasterGson masterGson;

    /**
     * Takes MasterGson from the application-wide injector, so General must be set up before a
     * subclass is built this way; the other constructor accepts one directly.
     */
    public BaseApiEncryptionHelper() {
        masterGson = General.getInstance().getInjector().provideMasterGson();
    }

    public BaseApiEncryptionHelper(MasterGson masterGson) {
        this.masterGson = masterGson;
    }

    protected String encrypt(JSONObject jsonObject) throws GeneralSecurityException {
        DebugLog.e("encrypt() called with: jsonObject = [" + jsonObject + "]");
        String encryptedRequest = AESUtils.encrypt("AES_KEY_PLACEHOLDER", jsonObject.toString());

        DebugLog.e("encrypt: encrypted string : " + encryptedRequest);
        return encryptedRequest;
    }

    protected String decrypt(String encryptedResponse) throws GeneralSecurityException {
        DebugLog.e("decrypt() called with: encryptedString = [" + encryptedResponse + "]");
        String decryptedResponse = AESUtils.decrypt("AES_KEY_PLACEHOLDER", encryptedResponse);
        DebugLog.longError("decrypt: decrypted string : " + decryptedResponse);
        return decryptedResponse;
    }

    protected void putRequestParam(JSONObject jsonObject, String key, Object value) throws JSONException {
        DebugLog.d("putRequestParam() called with: jsonObject = [" + jsonObject + "], key = [" + key + "], value = [" + value + "]");
        // Null values are skipped, so the key is left out of the JSON instead of being written as
        // null.
        if (value != null) {
            jsonObject.put(key, value);
        }
    }

    /**
     * A decryption failure is thrown before any parsing. className selects the type the decrypted
     * JSON is mapped to, and the caller casts the returned Object.
     */
    public Object getDecryptedResponse(String encryptedResponse, Class className) throws Exception {
        DebugLog.d("getDecryptedResponse() called with: encryptedResponse = [" + encryptedResponse + "], className = [" + className + "]");
        String decryptedResponse = decrypt(encryptedResponse);
        Object object = masterGson.createPOJOfromString(decryptedResponse, className);
        return object;
    }
}
