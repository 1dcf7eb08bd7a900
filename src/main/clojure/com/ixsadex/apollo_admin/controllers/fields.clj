;; Suggests the field names of a collection's Solr schema that best match a query. Solr is reached
;; on an apollo node that answers the solr service in the service data.
(ns com.ixsadex.apollo-admin.controllers.fields
  (:require [cheshire.core :as json]
            [clojure.string :as s]
            [com.ixsadex.apollo-admin.apollo.request :as request]
            [ring.util.codec :as codec]))

;; The set of adjacent character pairs of s, lower-cased.
(defn bigrams
  [s]
  (set (map s/join (partition 2 1 (s/lower-case s)))))

;; Dice's coefficient of the two strings' bigrams: 1.0 for equal strings, 0.0 without a common one.
(defn string-similarity
  [a b]
  (let [pairs-a (bigrams a)
        pairs-b (bigrams b)
        total (+ (count pairs-a) (count pairs-b))]
    (if (zero? total)
      0.0
      (/ (* 2.0 (count (filter pairs-b pairs-a))) total))))

(defn tokenize
  [str]
  (remove s/blank? (s/split (s/lower-case (or str "")) #"[^\p{L}\p{N}]+")))

(defn find-first
  [pred coll]
  (first (filter pred coll)))

(defn solr-get-request
  [{{:keys [service-data]} :apollo} path-params query-params]
  (let [{:keys [nodes]} (find-first #(= "solr" (:service-name %)) @service-data)
        path (str "/solr/" (s/join "/" (map codec/url-encode path-params)))]
    (if (empty? nodes)
      (throw (ex-info "no apollo node answers solr" {:status 503}))
      (let [{:keys [status body]} (request/send! (rand-nth nodes) :get path {:query-params query-params})]
        (if (= 200 status)
          (json/parse-string body true)
          (throw (ex-info (str "solr answered " status " for " path) {:status status})))))))

(defn schema-field-type-is-tokenized
  [{{:keys [fieldTypes]} :schema} type]
  ;; Of Solr's field classes, text fields are the ones analyzed into tokens.
  (= "solr.TextField" (:class (find-first #(= type (:name %)) fieldTypes))))

;; The collection's schema, as Solr's schema API answers it.
(defn get-schema
  [context collection-id]
  (solr-get-request context [collection-id "schema"] {}))

;; The names of the indexed fields whose values are not split into tokens, as facets need them.
(defn get-indexed-field-names
  [context collection-id]
  (let [schema (get-schema context collection-id)]
    (for [{:keys [name type indexed]} (get-in schema [:schema :fields])
          :when (and (not= false indexed)
                     (not (schema-field-type-is-tokenized schema type)))]
      name)))

;; The number of values each field holds over the collection's documents, from Solr's facet counts.

(defn get-field-facet-counts
  [context collection-id fields]
  (if (empty? fields)
    {}
    (let [answer (solr-get-request context [collection-id "select"]
                                   {"q" "*:*" "rows" "0" "wt" "json" "facet" "true"
                                    "facet.limit" "-1" "facet.field" (vec fields)})]
      ;; Solr lists each field's facet as value, count, value, count, ...
      (into {} (for [[field values+counts] (get-in answer [:facet_counts :facet_fields])]
                 [(name field) (reduce + (take-nth 2 (rest values+counts)))])))))

;; Field names ranked by the best similarity of their tokens to the query's, then by how many
;; values they hold; at most limit.

(defn match-best-field-names
  [context collection-id query limit]
  (let [field-names (get-indexed-field-names context collection-id)
        counts (get-field-facet-counts context collection-id field-names)
        query-tokens (tokenize query)
        score (fn [field-name]
                (reduce max 0.0 (for [q query-tokens
                                      t (cons (s/lower-case field-name) (tokenize field-name))]
                                  (string-similarity q t))))]
    (->> field-names
         (sort-by (juxt #(- (score %)) #(- (get counts % 0))))
         (take limit))))

(defn match-fields
  [context {{:keys [q limit]} :params {:keys [collection-id]} :route-params}]
  (try
    {:status 200
     :body (vec (match-best-field-names context collection-id q
                                        (if (s/blank? limit) 10 (Long/parseLong limit))))}
    (catch clojure.lang.ExceptionInfo e
      {:status (:status (ex-data e) 502) :body {:error (.getMessage e)}})))
