;; Lists every route the service answers under /api, for writing permissions: paths are those that
;; permissions match, below /api.
(ns com.ixsadex.apollo-admin.controllers.resources
  (:require [com.ixsadex.apollo-admin.services.routing.apollo :as apollo-routing]))

(defn- resource
  [prefix {:keys [service-name service-method request-method route]}]
  {:service-name service-name :service-method service-method :request-method request-method
   :path (str prefix (first route))})

(defn all
  [{{:keys [service-data]} :apollo} _]
  ;; Required here, not in ns, since services.routing.local requires this namespace.
  (let [local-mapping @(requiring-resolve 'com.ixsadex.apollo-admin.services.routing.local/service-mapping)]
    {:status 200
     :body (concat (map #(resource "" %) local-mapping)
                   (map #(resource "/apollo" %) (apollo-routing/introspect->service-mapping @service-data)))}))
