;; Declares the routing table for the locally served admin API as one vector of plain maps. Each
;; map ties an HTTP request method and a route pattern to a controller function, and labels the
;; entry with a service name and a service method keyword. Nothing here matches requests; the table
;; is data for the code that builds the router. Handlers are stored as vars, so redefining a
;; controller function takes effect without reloading this namespace.
(ns com.ixsadex.apollo-admin.services.routing.local
  (:require [clojure.tools.logging :as log]
            [com.ixsadex.apollo-admin.controllers.users :as users]
            [com.ixsadex.apollo-admin.controllers.resources :as resources]
            [com.ixsadex.apollo-admin.controllers.roles :as roles]
            [com.ixsadex.apollo-admin.controllers.realm-configs :as realm-configs]
            [com.ixsadex.apollo-admin.controllers.prefs :as prefs]
            [com.ixsadex.apollo-admin.controllers.status :as status]
            [com.ixsadex.apollo-admin.controllers.setup :as setup]
            [com.ixsadex.apollo-admin.controllers.session :as session]
            [com.ixsadex.apollo-admin.controllers.fields :as fields]))

;; An entry is identified by its route and request method together, not by its route alone. For
;; example, /users/:id appears four times: GET show, PUT update, PATCH password update and DELETE
;; destroy. A new entry on an existing route therefore needs a method not yet used there. The two
;; root entries share a route with a named :slash segment constrained by the regex /?$, so status
;; (GET) and setup (POST) differ only by method. Only the root and session entries set :public.
;; Every other entry omits it, so looking it up there yields nil. Only the fields entry carries
;; :requires and :instance.
(def service-mapping
  [{:public true :service-name :api :service-method :status
    :route [":slash" {:slash #"/?$"}]
    :handler #'status/show
    :request-method :get}

   {:public true :service-name :api :service-method :setup
    :request-method :post
    :route [":slash" {:slash #"/?$"}]
    :handler #'setup/doit!}

   ;; Session
   {:public false :service-name :session :service-method :showSession
    :request-method :get :route ["/session"] :handler #'session/show}
   {:public true :service-name :session :service-method :deleteSession
    :request-method :delete :route ["/session"] :handler #'session/delete}
   {:public true :service-name :session :service-method :createSession :request-method :post
    :route ["/session"] :handler #'session/create}

   ;; Users
   {:service-name :users :service-method :createUser :request-method :post
    :route ["/users"] :handler #'users/create!}
   {:service-name :users :service-method :getUsers :request-method :get
    :route ["/users"] :handler #'users/collection}
   {:service-name :users :service-method :getUser :request-method :get
    :route ["/users/:id"] :handler #'users/show}
   {:service-name :users :service-method :updateUser :request-method :put
    :route ["/users/:id"] :handler #'users/update!}
   {:service-name :users :service-method :updatePassword :request-method :patch
    :route ["/users/:id"] :handler #'users/update-password!}
   {:service-name :users :service-method :deleteUser :request-method :delete
    :route ["/users/:id"] :handler #'users/destroy!}

   ;; Roles
   {:service-name :roles :service-method :createRole :request-method :post
    :route ["/roles"] :handler #'roles/create!}
   {:service-name :roles :service-method :getRoles :request-method :get
    :route ["/roles"] :handler #'roles/all}
   {:service-name :roles :service-method :getRole :request-method :get
    :route ["/roles/:id"] :handler #'roles/show}
   {:service-name :roles :service-method :updateRole :request-method :put
    :route ["/roles/:id"] :handler #'roles/update!}
   {:service-name :roles :service-method :deleteRole :request-method :delete
    :route ["/roles/:id"] :handler #'roles/destroy!}

   ;; Realm Configs
   {:service-name :realmConfigs :service-method :createRealm :request-method :post
    :route ["/realm-configs"] :handler #'realm-configs/create!}
   {:service-name :realmConfigs :service-method :getRealmConfigs :request-method :get
    :route ["/realm-configs"] :handler #'realm-configs/all}
   {:service-name :realmConfigs :service-method :getRealmConfig :request-method :get
    :route ["/realm-configs/:id"] :handler #'realm-configs/show}
   {:service-name :realmConfigs :service-method :updateRealmConfig :request-method :put
    :route ["/realm-configs/:id"] :handler #'realm-configs/update!}
   {:service-name :realmConfigs :service-method :deleteRealmConfigs :request-method :delete
    :route ["/realm-configs/:id"] :handler #'realm-configs/destroy!}

   ;; Search App Preferences
   {:service-name :searchAppPrefs :service-method :createSearchAppPref :request-method :post
    :route ["/prefs/apps/search"] :handler #'prefs/create-search-app-pref!}
   {:service-name :searchAppPrefs :service-method :getSearchAppPrefs :request-method :get
    :route ["/prefs/apps/search"] :handler #'prefs/all-search-app-prefs}
   {:service-name :searchAppPrefs :service-method :getSearchAppPref :request-method :get
    :route ["/prefs/apps/search/:id"] :handler #'prefs/show-search-app-pref}
   {:service-name :searchAppPrefs :service-method :updateSearchAppPref :request-method :put
    :route ["/prefs/apps/search/:id"] :handler #'prefs/update-search-app-pref!}
   {:service-name :searchAppPrefs :service-method :deleteSearchAppPref :request-method :delete
    :route ["/prefs/apps/search/:id"] :handler #'prefs/destroy-search-app-pref!}

   ;; Resources
   {:service-name :resources :service-method :getResources :request-method :get
    :route ["/resources"] :handler #'resources/all}

   ;; Proxy REPL
   {:service-name :proxyRepl :service-method :startProxyRepl :request-method :post
    :route ["/repl"] :handler #'status/start-repl-server!}
   {:service-name :proxyRepl :service-method :stopProxyRepl :request-method :delete
    :route ["/repl"] :handler #'status/stop-repl-server!}

   ;; Suggestions: Fields
   {:service-name :fields :service-method :matchFields :request-method :get
    :route ["/suggestions/collections/:collection-id/schema/fields"]
    :requires []
    :instance false
    :handler #'fields/match-fields}
   ])
