;; Serves the app's index.html for GET requests to the root and any path outside /api. The page's
;; base href is set to the request context, so its relative URLs resolve against that mount point.
(ns com.ixsadex.apollo-admin.services.routing.static
  (:require [clojure.java.io :as io]
            [me.raynes.laser :as l]))

; Loads public/index.html from the classpath and points its <base href> at
; base-path. Returns nil if the resource is missing.
(defn- fetch-index-file [base-path]
  ;; Because of some->, a missing resource short-circuits to nil, which index-page turns into a
  ;; 404.
  (some-> "public/index.html" io/resource l/parse
          ;; A slash is always appended: context "/admin" gives href "/admin/", and a nil context
          ;; gives "/".
          (l/document (l/element= :base) (l/attr :href (str base-path "/")))))

; Serves the index page for the request context, or a 404 if it can't be found.
(defn- index-page
  [_ request]
  (if-let [ifile (fetch-index-file (:context request))]
    {:status 200 :headers {"Content-Type" "text/html"} :body ifile}
    {:status 404 :headers {"Content-Type" "text/plain"}
     :body "resources/public/index.html not found!"}))

; The second route matches every path except those under /api.
(defn get-routing
  []
  [{:route ["/"] :handler index-page :request-method :get}
   {:route [":path" {:path #"^/(?!api/?.*$).*$"}] :handler index-page :request-method :get}])
