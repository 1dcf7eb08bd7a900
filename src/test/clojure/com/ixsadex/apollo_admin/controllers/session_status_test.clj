;; Covers first-time setup, native login, session display and logout, then a Kerberos login through
;; SPNEGO against an in-process Kerby KDC, and starting and stopping the nREPL server. All tests
;; share one system from the :once fixture. Setup therefore succeeds only once per run, and the
;; admin it creates stays for the later tests.
(ns com.ixsadex.apollo-admin.controllers.session-status-test
  (:require [clojure.test :refer [deftest is testing use-fixtures]]
            [com.ixsadex.apollo-admin.controllers.realm-configs :as realm-configs]
            [com.ixsadex.apollo-admin.controllers.session :as session]
            [com.ixsadex.apollo-admin.controllers.setup :as setup]
            [com.ixsadex.apollo-admin.controllers.status :as status]
            [com.ixsadex.apollo-admin.main :as main]
            [com.ixsadex.apollo-admin.test-support :as support :refer [*components*]]
            [nrepl.core :as nrepl])
  (:import (java.io File)
           (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)
           (java.security PrivilegedExceptionAction)
           (java.util Base64)
           (javax.security.auth Subject)
           (javax.security.auth.login AppConfigurationEntry AppConfigurationEntry$LoginModuleControlFlag
                                      Configuration LoginContext)
           (org.apache.kerby.kerberos.kerb.server SimpleKdcServer)
           (org.ietf.jgss GSSContext GSSManager GSSName Oid)))

(use-fixtures :once support/with-system)

;; Passes the whole request map, unlike test-support's call, which builds one from an id and a
;; body.
(defn- call
  [handler request]
  (handler *components* request))

(deftest setup-login-show-logout-native
  ;; Before setup no admin exists, so status reports the system as uninitialized.
  (is (= {:initialized false} (:body (call status/show {}))))
  ;; An empty password is refused, and nothing is initialized by the attempt.
  (is (= 400 (:status (call setup/doit! {:body {:password ""}}))))
  (is (= 201 (:status (call setup/doit! {:body {:password "secret"}}))))
  (is (= {:initialized true} (:body (call status/show {}))))
  ;; Setup runs once; once an admin exists, another setup answers 409.
  (is (= 409 (:status (call setup/doit! {:body {:password "again"}}))))
  (testing "a wrong password or an unknown user is refused"
    (is (= 401 (:status (call session/create {:body {:username "admin" :password "wrong"}}))))
    (is (= 401 (:status (call session/create {:body {:username "nobody" :password "secret"}})))))
  ;; The session answer carries the new user's id and realm, which Ring's session middleware would
  ;; store.
  (let [{:keys [status body] {:keys [user-id realm-name]} :session}
        (call session/create {:body {:username "admin" :password "secret"}})]
    (is (= 201 status))
    (is (= [(:id body) "native"] [user-id realm-name]))
    (testing "show answers the session's user, as the router hands it in :auth"
      ;; main/authenticate is private, so it is reached through its var. It builds :auth from the
      ;; session as the router does, including the user's roles.
      (let [auth (#'main/authenticate *components* {:session {:user-id user-id :realm-name realm-name}})]
        (is (= {:user body :realm-name "native"} (:body (call session/show {:auth auth}))))
        (is (= ["admin"] (map :name (:roles auth)))))))
  (let [logout (call session/delete {})]
    (is (= 204 (:status logout)))
    ;; Ring deletes the session only when :session is present with a nil value; an absent key would
    ;; leave the session as it was.
    (is (contains? logout :session))
    (is (nil? (:session logout)))))

(defn- spnego-token
  "A client's SPNEGO token for HTTP/localhost, logged in as principal from keytab."
  [principal ^File keytab]
  ;; storeKey and isInitiator let the subject act as a client. refreshKrb5Config makes the login
  ;; re-read krb5.conf, which the test points at the KDC only at run time.
  (let [options {"useKeyTab" "true" "keyTab" (str keytab) "principal" principal "storeKey" "true"
                 "doNotPrompt" "true" "refreshKrb5Config" "true" "isInitiator" "true"}
        login (doto (LoginContext. "client" nil nil
                                   ;; This Configuration returns the same entry for any name, so
                                   ;; the login context "client" needs no JAAS file.
                                   (proxy [Configuration] []
                                     (getAppConfigurationEntry [_]
                                       (into-array [(AppConfigurationEntry.
                                                      "com.sun.security.auth.module.Krb5LoginModule"
                                                      AppConfigurationEntry$LoginModuleControlFlag/REQUIRED
                                                      options)]))))
                .login)]
    ;; GSS finds the Kerberos credentials in the current Subject, so the context is created inside
    ;; doAs with the logged-in subject.
    (Subject/doAs (.getSubject login)
                  (reify PrivilegedExceptionAction
                    (run [_]
                      (let [manager (GSSManager/getInstance)
                            context (.createContext manager
                                                    (.createName manager "HTTP@localhost" GSSName/NT_HOSTBASED_SERVICE)
                                                    ;; This OID selects the SPNEGO mechanism, as the
                                                    ;; server's Negotiate handling expects. A nil
                                                    ;; credential means the subject's own.
                                                    (Oid. "1.3.6.1.5.5.2") nil GSSContext/DEFAULT_LIFETIME)]
                        ;; With empty input, initSecContext produces the client's first token,
                        ;; which is sent Base64-encoded after "Negotiate ".
                        (.encodeToString (Base64/getEncoder) (.initSecContext context (byte-array 0) 0 0))))))))

(deftest kerberos-login-against-an-in-process-kdc
  ;; A KDC for EXAMPLE.COM runs in a temporary directory, over TCP only, on a free port.
  (let [dir (.toFile (Files/createTempDirectory "kdc" (make-array FileAttribute 0)))
        keytab (File. dir "test.keytab")
        kdc (doto (SimpleKdcServer.)
              (.setWorkDir dir)
              (.setKdcRealm "EXAMPLE.COM")
              (.setKdcHost "localhost")
              (.setAllowUdp false)
              (.setKdcTcpPort (support/free-port))
              .init
              .start)]
    (try
      ;; One keytab holds both the service principal and carol, so it serves the realm config and
      ;; the client login alike.
      (.createAndExportPrincipals kdc keytab (into-array ["HTTP/localhost" "carol"]))
      ;; Points the JVM's Kerberos at the krb5.conf that the KDC wrote into its work directory, for
      ;; both the client and the realm's handler.
      (System/setProperty "java.security.krb5.conf" (str (File. dir "krb5.conf")))
      (realm-configs/create! *components* {:body {:name "corp" :realm-type "kerberos" :enabled true
                                                  :config {:principal "HTTP/localhost@EXAMPLE.COM"
                                                           :keytab (str keytab) :name-rules "DEFAULT"}}})
      ;; :realmName picks the realm config by name. Only the headers change between the two
      ;; attempts.
      (let [login #(call session/create {:body {:realmName "corp"} :server-name "localhost" :headers %})
            negotiate (login {})]
        ;; Without an Authorization header the answer is 401 with a Negotiate challenge, the first
        ;; step of SPNEGO.
        (is (= 401 (:status negotiate)))
        (is (= "Negotiate" (get-in negotiate [:headers "WWW-Authenticate"])))
        (let [{:keys [status body session]}
              (login {"authorization" (str "Negotiate " (spnego-token "carol@EXAMPLE.COM" keytab))})]
          (is (= 201 status))
          (is (= ["carol" "corp"] [(:username body) (:realm-name body)]))
          ;; The session stores the Kerberos user's id and the corp realm, not native.
          (is (= [(:id body) "corp"] [(:user-id session) (:realm-name session)]))))
      (finally
        ;; The auth handlers built for corp belong to the shared components and would outlive this
        ;; test, so they are torn down before the KDC stops.
        (session/destroy-auth-handlers! (:auth-handlers *components*))
        (.stop kdc)))))

(deftest repl-server-starts-and-stops
  (let [{:keys [status body]} (call status/start-repl-server! {})]
    (is (= 200 status))
    ;; While a server runs, a second start answers 409.
    (is (= 409 (:status (call status/start-repl-server! {}))))
    (with-open [conn (nrepl/connect :port (:port body))]
      ;; Evaluating (+ 1 2) over the returned port proves the server accepts sessions; the client
      ;; waits up to 5000 ms for the answer.
      (is (= [3] (nrepl/response-values (nrepl/message (nrepl/client conn 5000) {:op "eval" :code "(+ 1 2)"})))))
    (is (= 204 (:status (call status/stop-repl-server! {}))))
    ;; The port closes once the server's accepting thread has woken up, shortly after the stop.
    (is (some (fn [_] (try (.close ^java.io.Closeable (nrepl/connect :port (:port body))) (Thread/sleep 100) false
                           (catch java.net.ConnectException _ true)))
              (range 50)))
    ;; With no server running, stop answers 404.
    (is (= 404 (:status (call status/stop-repl-server! {}))))))
