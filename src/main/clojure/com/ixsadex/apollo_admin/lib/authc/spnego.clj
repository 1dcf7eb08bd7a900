;; Lets Hadoop's KerberosAuthenticationHandler perform SPNEGO authentication on Ring requests.
;; authenticate wraps the Ring request in a minimal HttpServletRequest proxy and records whatever
;; the handler writes into an atom-backed HttpServletResponse proxy. It then classifies the outcome
;; from the recorded status, the WWW-Authenticate header and the returned token. Handlers come from
;; new-auth-handler, are configured by init! before use and are released by destroy!.
(ns com.ixsadex.apollo-admin.lib.authc.spnego
  (:require [clojure.tools.logging :as log]
            [clojure.string :as s])
  (:import (javax.servlet.http HttpServletRequest HttpServletResponse)
           (org.apache.hadoop.security.authentication.server KerberosAuthenticationHandler AuthenticationToken)))

;; Builds a java.util.Enumeration over a Clojure seq, keeping the unread remainder in an atom;
;; nextElement on an exhausted seq returns nil rather than throwing.
(defn- enumeration
  [coll]
  (let [e (atom coll)]
    (proxy [java.util.Enumeration] []
      (nextElement
        []
        (let [f (first @e)]
          (swap! e rest)
          f))
      (hasMoreElements
        []
        (not (empty? @e))))))

;; Returns a proxy of an HTTP Servlet request wrapping a Ring request.
;; Only getHeader and getServerName are implemented.
(defn servlet-request
  [^clojure.lang.PersistentArrayMap ring-request]
  {
    "javax.servlet.request.X509Certificate" [(:ssl-client-cert ring-request)]
    }
  ;; Any HttpServletRequest method other than the two overridden here throws
  ;; UnsupportedOperationException, as Clojure proxies do for unimplemented methods.
  (proxy [HttpServletRequest] []
    ;; ----- HttpServletRequest -----
    (getHeader
      [name]
      (log/debugf "HttpServletRequest/getHeader: %s / %s" name (get-in ring-request [:headers (s/lower-case name)]))
      ;; Ring keeps header names lowercased, so the servlet-style name is lowercased before lookup;
      ;; an absent header yields nil.
      (get-in ring-request [:headers (s/lower-case name)]))

    (getServerName
      []
      (log/infof "HttpServletRequest/getServerName: %s" (:server-name ring-request))
      (:server-name ring-request))
    ))


;; Returns a proxy of an HTTP Servlet response wrapping a Ring atom.
;; Ring response will appear in the atom.
(defn servlet-response
  [^clojure.lang.Atom response-state]
  (proxy [HttpServletResponse] []
    (setHeader
      [name value]
      (log/debugf "HttpServletResponse/setHeader: %s / %s" name value)
      ;; Headers are stored under the exact name the handler passes, such as "WWW-Authenticate",
      ;; which authenticate later looks up; a repeated name overwrites the earlier value.
      (swap! response-state assoc-in [:headers name] value))

    (setStatus
      [status]
      (log/infof "HttpServletResponse/setStatus: %s" status)
      (swap! response-state assoc :status status))

    ))

;; Create a new Kerberos authentication handler.
(defn new-auth-handler
  []
  (log/debug "creating new auth-handler")
  (KerberosAuthenticationHandler.))

;; Set up the handler with the given configuration.
(defn init!
  [^KerberosAuthenticationHandler auth-handler
   {:keys [principal keytab name-rules]}]
  (log/debug "initializing auth-handler")
  (doto auth-handler
        (.init
          ;; java.util.Properties rejects nil values, so a config map missing principal, keytab or
          ;; name-rules fails here with a NullPointerException.
          (doto (java.util.Properties.)
                (.put "kerberos.principal" principal)
                (.put "kerberos.keytab" keytab)
                (.put "kerberos.name.rules" name-rules))
          ))
  nil)

;; Tear down the handler.
(defn destroy!
  [^KerberosAuthenticationHandler auth-handler]
  (log/debug "destroying auth-handler")
  (.destroy auth-handler)
  nil)

;; Attempt to authenticate a Ring request using the supplied authentication handler.
;;
;; Returns
;; * token-data - if authentication succeeded
;; * :negotiate - if a negotiation token needs to be returned to the client
;; * :unauthorized - if authentication failed
(defn authenticate
  [^KerberosAuthenticationHandler auth-handler
   ^clojure.lang.PersistentArrayMap ring-request]
  ;; The response atom starts empty, so if the handler sets no status, both status checks fail and
  ;; the result is :unauthorized.
  (let [k-response (atom {})
        token (.authenticate
                auth-handler
                ^HttpServletRequest (servlet-request ring-request)
                ^HttpServletResponse (servlet-response k-response))]
    (cond
      ; we need to negotiate authentication
      (and (= 401 (:status @k-response))
           ;; Only a bare "Negotiate" challenge matches; a 401 whose header also carries a token
           ;; fails this equality and falls through to :unauthorized.
           (= "Negotiate" (get (:headers @k-response) "WWW-Authenticate")))
      :negotiate

      ; authentication succeeded
      (and
        token
        (not (.isExpired ^AuthenticationToken token))
        ;; Expired or anonymous tokens count as failures, and the status must be exactly 200.
        (not= token AuthenticationToken/ANONYMOUS)
        (= 200 (:status @k-response)))
      ;; Token fields are copied into a plain map so callers need not handle Hadoop's token class.
      (let [token-data {:username (.getUserName ^AuthenticationToken token)
                        :name (.getName ^AuthenticationToken token)
                        :type (.getType ^AuthenticationToken token)}]
        (log/debugf "kerberos token-data: %s" token-data)
        token-data)

      :else :unauthorized
      )
    ))
