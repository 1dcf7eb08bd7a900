;; Sends one request over HTTP to an apollo node and returns the node's answer as a Ring response.
(ns com.ixsadex.apollo-admin.apollo.request
  (:require [cheshire.core :as json]
            [clojure.string :as s]
            [ring.util.codec :as codec])
  (:import (java.net URI)
           (java.net.http HttpClient HttpRequest HttpRequest$BodyPublishers HttpResponse HttpResponse$BodyHandlers)))

;; One HttpClient shared by every send!, made on first use rather than when the namespace loads.
(def ^:private client (delay (HttpClient/newHttpClient)))

;; Headers that the HTTP client sets itself and refuses to be given.
(def ^:private restricted-headers #{"connection" "content-length" "expect" "host" "upgrade"})

;; Example: "/users/:id" with {:id 7} gives "/users/7". A name missing from path-params keeps its
;; own ":name" text, URL-encoded.
(defn fill-path
  "The path with each :name segment replaced by its value in path-params."
  [path path-params]
  (s/replace path #":([\w-]+)" #(codec/url-encode (str (get path-params (keyword (second %)) (first %))))))

;; nil sends no body, an InputStream is read whole into a string, a string is sent as is, and any
;; other value is sent as JSON.
(defn- body-publisher
  [body]
  (cond
    (nil? body) (HttpRequest$BodyPublishers/noBody)
    (instance? java.io.InputStream body) (HttpRequest$BodyPublishers/ofString (slurp body))
    :else (HttpRequest$BodyPublishers/ofString (if (string? body) body (json/generate-string body)))))

(defn send!
  "Sends request-method and path, the query params, headers and body in opts, to node
  {:address :port}."
  [{:keys [address port]} request-method path {:keys [body query-params headers]}]
  ;; Query params are form-encoded onto a plain http URL, e.g. {"q" "a b"} gives "?q=a+b".
  (let [url (str "http://" address ":" port path
                 (when (seq query-params) (str "?" (codec/form-encode query-params))))
        builder (-> (HttpRequest/newBuilder (URI. url))
                    ;; A Ring method keyword such as :get becomes "GET".
                    (.method (s/upper-case (name request-method)) (body-publisher body)))]
    ;; Headers with nil values are skipped, and so are restricted names, compared
    ;; case-insensitively, since the client throws on them.
    (doseq [[k v] headers
            :when (and (some? v) (not (restricted-headers (s/lower-case (name k)))))]
      (.header builder (name k) (str v)))
    ;; JSON is assumed when a body is sent without a "content-type" entry; only that lower-case
    ;; string key is checked.
    (when (and (some? body) (not (get headers "content-type")))
      (.header builder "Content-Type" "application/json"))
    ;; Blocks until the node answers. Its body is passed on as a string, with the node's content
    ;; type or JSON when it gives none.
    (let [^HttpResponse response (.send ^HttpClient @client (.build builder) (HttpResponse$BodyHandlers/ofString))]
      {:status (.statusCode response)
       :headers {"Content-Type" (.orElse (.firstValue (.headers response) "content-type") "application/json")}
       :body (.body response)})))
