/*
 * Registers a JCA provider named "AndroidKeyStore" that maps the KeyStore type of that name to
 * Store and AES key generation to Generator. Store and Generator both use the one static keys map.
 * Generator takes the alias and key size from a KeyGenParameterSpec, makes the key with SunJCE's
 * AES generator and files it under that alias, where Store then finds it. install must run before
 * the code under test asks for the provider. Removing the provider does not clear keys, because
 * the map is static.
 */
package app.storage;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's "AndroidKeyStore" for tests, which Robolectric lacks: AES keys kept in memory.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Static, so it is shared by every Store and Generator and kept across tests in one JVM.
     * Nothing here clears it.
     */
    static final Map<String, Key> keys = new HashMap<>();

    public FakeAndroidKeyStore() {
        super("AndroidKeyStore", 1.0, "test keystore");
        // JCA looks up "Type.Algorithm" entries and builds the named class through its no-arg
        // constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        // A call to KeyGenerator.getInstance("AES", "AndroidKeyStore") resolves to Generator
        // through this entry.
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static void install() {
        // addProvider appends the provider at the lowest preference. The name check makes a second
        // install a no-op.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new FakeAndroidKeyStore());
    }

    public static class Store extends KeyStoreSpi {
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored, and an unknown alias returns null.
            return keys.get(alias);
        }

        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        public Date engineGetCreationDate(String alias) {
            // Returns the current time for any alias, stored or not.
            return new Date();
        }

        /**
         * Ignores the password and chain and replaces any key already stored under the alias.
         */
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            keys.put(alias, key);
        }

        /**
         * Encoded-key and certificate entries are not kept, so the map holds only Key objects.
         */
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
        }

        public void engineSetCertificateEntry(String alias, Certificate cert) {
        }

        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        public int engineSize() {
            return keys.size();
        }

        public boolean engineIsKeyEntry(String alias) {
            // Every stored alias is a key entry, and certificate entries never exist here.
            return keys.containsKey(alias);
        }

        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Load and store do nothing, so KeyStore.load(null) succeeds and the contents live only in
         * the map.
         */
        public void engineStore(OutputStream stream, char[] password) {
        }

        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static class Generator extends KeyGeneratorSpi {
        private final KeyGenerator aes;
        private String alias;

        public Generator() throws Exception {
            // Throws if the SunJCE provider is not present in the JVM running the tests.
            aes = KeyGenerator.getInstance("AES", "SunJCE");
        }

        /**
         * Only the spec form of init sets the alias and key size. After this form or the key-size
         * form, generateKey files the key under a null alias.
         */
        protected void engineInit(SecureRandom random) {
        }

        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any parameter type other than KeyGenParameterSpec fails here with
            // ClassCastException.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            aes.init(spec.getKeySize());
        }

        protected void engineInit(int keySize, SecureRandom random) {
        }

        protected SecretKey engineGenerateKey() {
            SecretKey key = aes.generateKey();
            // A later key generated for the same alias replaces the earlier one in the map.
            keys.put(alias, key);
            return key;
        }
    }
}
