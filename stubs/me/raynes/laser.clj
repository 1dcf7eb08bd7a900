;; Stand-in for the outside library me.raynes.laser, which no registry here serves: only parse,
;; document, element= and attr, as services.routing.static calls them, doing the HTML work with
;; jsoup.
(ns me.raynes.laser
  (:import (org.jsoup Jsoup)
           (org.jsoup.nodes Element)))

(defn parse
  "Parses an HTML document from anything slurp reads (a file, a URL, a reader)."
  [source]
  (Jsoup/parse ^String (slurp source)))

(defn element=
  "A selector matching elements by tag name."
  [tag]
  (fn [^Element e] (= (name tag) (.tagName e))))

(defn attr
  "A transformer setting an attribute."
  [attr-name value]
  (fn [^Element e] (.attr e (name attr-name) (str value))))

(defn document
  "Applies each transformer to the elements its selector matches; returns the HTML."
  [doc & selectors+transformers]
  (let [doc (.clone ^org.jsoup.nodes.Document doc)]
    (doseq [[selector transformer] (partition 2 selectors+transformers)
            e (.getAllElements doc)
            :when (selector e)]
      (transformer e))
    (.outerHtml doc)))
