;; A user is {:id :username :role :realm-name :permissions}, :role being its role's name. Its
;; password is kept as a salted PBKDF2 hash that no answer contains.
(ns com.ixsadex.apollo-admin.models.user
  (:require [com.ixsadex.apollo-admin.db :as db])
  (:import (java.security MessageDigest SecureRandom)
           (java.util Base64)
           (javax.crypto SecretKeyFactory)
           (javax.crypto.spec PBEKeySpec)))

;; Derives a 32-byte key with PBKDF2-HMAC-SHA256 at 10000 iterations. check-password re-derives
;; with these same parameters, so changing any of them makes every stored hash fail to match.
(defn- pbkdf2
  [^String password ^bytes salt]
  (.getEncoded (.generateSecret (SecretKeyFactory/getInstance "PBKDF2WithHmacSHA256")
                                (PBEKeySpec. (.toCharArray password) salt 10000 256))))

(defn- hash-password
  [password]
  ;; A new 16-byte random salt is drawn on each call, so the same password hashed twice gives
  ;; different hashes. Both values are stored as Base64 strings, so the stored map holds only plain
  ;; strings.
  (let [salt (byte-array 16)]
    (.nextBytes (SecureRandom.) salt)
    {:salt (.encodeToString (Base64/getEncoder) salt)
     :password-hash (.encodeToString (Base64/getEncoder) (pbkdf2 password salt))}))

(defn public
  "The user without its password hash."
  [user]
  ;; some-> keeps a missing user as nil, so find-by-id and find-by-username answer nil rather than
  ;; an empty map.
  (some-> user (dissoc :salt :password-hash)))

(defn all [store] (map public (db/all store :users)))

(defn find-by-id [store id] (public (db/fetch store :users id)))

(defn- find-stored-by-username
  [store username]
  ;; Scans every stored user and takes the first whose username matches; nothing here stops two
  ;; users from sharing a name.
  (first (filter #(= username (:username %)) (db/all store :users))))

(defn find-by-username [store username] (public (find-stored-by-username store username)))

(defn create!
  "A user without a password can only log in through another realm than native."
  [store {:keys [username password role realm-name permissions]}]
  (public (db/create! store :users (merge {:username username :role role
                                           :realm-name (or realm-name "native")
                                           :permissions (vec permissions)}
                                          ;; With no password the record gets no :salt or
                                          ;; :password-hash, and check-password then refuses every
                                          ;; password for it.
                                          (when password (hash-password password))))))

(defn update!
  [store id {:keys [username role realm-name permissions]}]
  (when-let [stored (db/fetch store :users id)]
    ;; Keys are set over the stored record, so salt and hash carry over. A nil realm-name keeps the
    ;; old realm, and nil permissions become [].
    (public (db/put! store :users id (assoc stored :username username :role role
                                                   :realm-name (or realm-name (:realm-name stored))
                                                   :permissions (vec permissions))))))

(defn set-password!
  [store id password]
  (when-let [stored (db/fetch store :users id)]
    ;; merge overwrites both salt and hash, so the old password stops matching at once.
    (public (db/put! store :users id (merge stored (hash-password password))))))

(defn check-password
  "The user when the password is its own, else nil."
  [store username password]
  (let [{:keys [salt password-hash] :as stored} (find-stored-by-username store username)]
    ;; An unknown user (no salt) or a nil password answers nil without hashing.
    ;; MessageDigest/isEqual compares the two byte arrays in time that does not depend on where
    ;; they first differ.
    (when (and salt password
               (MessageDigest/isEqual (pbkdf2 password (.decode (Base64/getDecoder) ^String salt))
                                      (.decode (Base64/getDecoder) ^String password-hash)))
      (public stored))))

(defn delete! [store id] (db/delete! store :users id))
