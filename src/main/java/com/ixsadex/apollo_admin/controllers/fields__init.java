/*
 * Builds and loads the Clojure namespace com.ixsadex.apollo-admin.controllers.fields on the JVM.
 * The static initializer first fills the static constant fields through __init0, then pushes
 * thread bindings for the namespace and class loader, calls load, and pops those bindings even if
 * loading throws. load switches to the namespace with in-ns, runs the namespace's loading
 * function, runs a callable inside an STM transaction, and then gives each of the eleven interned
 * vars its metadata map and a function object as its root. The static fields are the only state
 * shared between the two steps, so __init0 must finish before load reads them.
 */
package com.ixsadex.apollo_admin.controllers;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds the interned vars, keywords and metadata maps of namespace
 * com.ixsadex.apollo-admin.controllers.fields, and defines the namespace's functions when the
 * JVM initializes this class.
 */
public class fields__init {
    /**
     * Var for clojure.core/in-ns, whose raw root load invokes to make this namespace current.
     */
    public static Var const__0;
    /**
     * Unqualified symbol naming this namespace. load uses it as the argument to in-ns and as the
     * left side of the clojure.core comparison.
     */
    public static AFn const__1;
    public static AFn const__2;
    /**
     * From here on, each defined function has a group of constants: its Var, its :line value, its
     * :arglists list and the metadata map that load attaches. For bigrams these are const__3,
     * const__8, const__10 and const__11, with the keywords between them.
     */
    public static Var const__3;
    /**
     * Keywords :file, :column, :line and :arglists, all without a namespace because the first
     * argument to RT.keyword is null.
     */
    public static Keyword const__4;
    public static Keyword const__5;
    public static Object const__6;
    public static Keyword const__7;
    public static Object const__8;
    public static Keyword const__9;
    public static Object const__10;
    public static AFn const__11;
    public static Var const__12;
    public static Object const__13;
    public static Object const__14;
    public static AFn const__15;
    public static Var const__16;
    public static Object const__17;
    public static Object const__18;
    public static AFn const__19;
    public static Var const__20;
    public static Object const__21;
    public static Object const__22;
    public static AFn const__23;
    public static Var const__24;
    public static Object const__25;
    public static Object const__26;
    public static AFn const__27;
    /**
     * Var for schema-field-type-is-tokenized, followed by its :line value 42, its arglists and its
     * metadata map.
     */
    public static Var const__28;
    public static Object const__29;
    public static Object const__30;
    public static AFn const__31;
    public static Var const__32;
    public static Object const__33;
    public static Object const__34;
    public static AFn const__35;
    public static Var const__36;
    public static Object const__37;
    public static Object const__38;
    public static AFn const__39;
    public static Var const__40;
    public static Object const__41;
    public static Object const__42;
    public static AFn const__43;
    public static Var const__44;
    public static Object const__45;
    public static Object const__46;
    public static AFn const__47;
    public static Var const__48;
    public static Object const__49;
    public static Object const__50;
    /**
     * const__51 is the highest index. A new function needs its own group of fields here, values
     * set in __init0 and a setMeta/bindRoot pair in load.
     */
    public static AFn const__51;

    // Builds the vars, symbols, keywords and metadata maps used by load()
    public static void __init0()
    {
        // RT.var finds or interns the var in the named namespace, so repeated lookups in one
        // runtime return the same Var object.
        const__0 = (Var)RT.var("clojure.core","in-ns");
        // A null namespace argument makes this a plain symbol, so its equals check against
        // clojure.core in load compares names only.
        const__1 = (AFn)Symbol.intern((String)null,"com.ixsadex.apollo-admin.controllers.fields");
        const__2 = (AFn)Symbol.intern((String)null,"clojure.core");
        // Interning here creates the var before load gives it a root, so the var exists but is
        // unbound until load reaches its bindRoot call.
        const__3 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","bigrams");
        const__4 = (Keyword)RT.keyword((String)null, "file");
        const__5 = (Keyword)RT.keyword((String)null, "column");
        // The value 1 is the :column entry that every metadata map below also records.
        const__6 = Integer.valueOf(1);
        const__7 = (Keyword)RT.keyword((String)null, "line");
        const__8 = Integer.valueOf(11);
        const__9 = (Keyword)RT.keyword((String)null, "arglists");
        // A list holding one vector [s], so bigrams is recorded with one arity that takes one
        // argument.
        const__10 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"s")})}));
        const__11 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(11), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"s")})}))});
        const__12 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","string-similarity");
        const__13 = Integer.valueOf(16);
        const__14 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"a"), Symbol.intern((String)null,"b")})}));
        const__15 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(16), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"a"), Symbol.intern((String)null,"b")})}))});
        const__16 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","tokenize");
        const__17 = Integer.valueOf(24);
        const__18 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"str")})}));
        const__19 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(24), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"str")})}))});
        const__20 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","find-first");
        const__21 = Integer.valueOf(27);
        const__22 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"pred"), Symbol.intern((String)null,"coll")})}));
        const__23 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(27), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"pred"), Symbol.intern((String)null,"coll")})}))});
        const__24 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","solr-get-request");
        const__25 = Integer.valueOf(30);
        // The first parameter is recorded as the destructuring form {{:keys [service-data]}
        // :apollo}: the argument's :apollo entry is taken and service-data is read from it.
        // path-params and query-params follow as plain parameters. Arglists metadata is data for
        // tooling and does not change how the function is called.
        const__26 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{RT.map(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null,"service-data")})}), RT.keyword((String)null, "apollo")}), Symbol.intern((String)null,"path-params"), Symbol.intern((String)null,"query-params")})}));
        const__27 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(30), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{RT.map(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null,"service-data")})}), RT.keyword((String)null, "apollo")}), Symbol.intern((String)null,"path-params"), Symbol.intern((String)null,"query-params")})}))});
        const__28 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","schema-field-type-is-tokenized");
        const__29 = Integer.valueOf(42);
        // Here the first parameter destructures :schema for fieldTypes, and type is the second
        // parameter.
        const__30 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{RT.map(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null,"fieldTypes")})}), RT.keyword((String)null, "schema")}), Symbol.intern((String)null,"type")})}));
        const__31 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(42), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{RT.map(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null,"fieldTypes")})}), RT.keyword((String)null, "schema")}), Symbol.intern((String)null,"type")})}))});
        const__32 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","get-schema");
        const__33 = Integer.valueOf(49);
        // get-schema and get-indexed-field-names record the same arglists ([context
        // collection-id]), built as separate list objects.
        const__34 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), Symbol.intern((String)null,"collection-id")})}));
        const__35 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(49), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), Symbol.intern((String)null,"collection-id")})}))});
        const__36 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","get-indexed-field-names");
        const__37 = Integer.valueOf(54);
        const__38 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), Symbol.intern((String)null,"collection-id")})}));
        const__39 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(54), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), Symbol.intern((String)null,"collection-id")})}))});
        const__40 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","get-field-facet-counts");
        const__41 = Integer.valueOf(66);
        const__42 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), Symbol.intern((String)null,"collection-id"), Symbol.intern((String)null,"fields")})}));
        const__43 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(66), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), Symbol.intern((String)null,"collection-id"), Symbol.intern((String)null,"fields")})}))});
        const__44 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","match-best-field-names");
        const__45 = Integer.valueOf(81);
        // match-best-field-names is recorded with four parameters: context, collection-id, query
        // and limit.
        const__46 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), Symbol.intern((String)null,"collection-id"), Symbol.intern((String)null,"query"), Symbol.intern((String)null,"limit")})}));
        const__47 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(81), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), Symbol.intern((String)null,"collection-id"), Symbol.intern((String)null,"query"), Symbol.intern((String)null,"limit")})}))});
        const__48 = (Var)RT.var("com.ixsadex.apollo-admin.controllers.fields","match-fields");
        const__49 = Integer.valueOf(110);
        // The second parameter of match-fields destructures two entries: :params for q and limit,
        // and :route-params for collection-id.
        const__50 = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), RT.map(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null,"q"), Symbol.intern((String)null,"limit")})}), RT.keyword((String)null, "params"), RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null,"collection-id")})}), RT.keyword((String)null, "route-params")})})}));
        const__51 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "file"), "com/ixsadex/apollo_admin/controllers/fields.clj", RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "line"), Integer.valueOf(110), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null,"context"), RT.map(new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null,"q"), Symbol.intern((String)null,"limit")})}), RT.keyword((String)null, "params"), RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null,"collection-id")})}), RT.keyword((String)null, "route-params")})})}))});
    }

    /**
     * Must run after __init0, because every step reads the static fields and would call methods on
     * null references otherwise.
     */
    public static void load()
    {
        ((IFn)(const__0.getRawRoot())).invoke(const__1);
        ((IFn)(new fields$loading__4958__auto__())).invoke();
        // Register the namespace unless it is clojure.core itself
        if((boolean)(((Symbol)(Object)(const__1)).equals(const__2)))
            {
            }
        else
            {
            // runInTransaction runs the callable inside a Clojure STM transaction, which may run
            // it more than once if a ref it touches conflicts with another transaction. Both
            // symbols compared above are fixed in __init0 and differ, so this branch is the one
            // taken.
            LockingTransaction.runInTransaction((Callable)(new fields$fn__6589()));
            }
        // Attach metadata and bind each var to its function
        Var definedVar = const__3;
        ((Var)definedVar).setMeta((IPersistentMap)const__11);
        ((Var)definedVar).bindRoot(new fields$bigrams());
        // The same local is reused for each var. setMeta sets the var's metadata from the map
        // built in __init0, and bindRoot then installs the function object as the root value that
        // callers dereference.
        definedVar = const__12;
        ((Var)definedVar).setMeta((IPersistentMap)const__15);
        ((Var)definedVar).bindRoot(new fields$string_similarity());
        definedVar = const__16;
        ((Var)definedVar).setMeta((IPersistentMap)const__19);
        ((Var)definedVar).bindRoot(new fields$tokenize());
        definedVar = const__20;
        ((Var)definedVar).setMeta((IPersistentMap)const__23);
        ((Var)definedVar).bindRoot(new fields$find_first());
        // solr-get-request gets the map whose arglists record the :apollo destructuring from
        // const__26.
        definedVar = const__24;
        ((Var)definedVar).setMeta((IPersistentMap)const__27);
        ((Var)definedVar).bindRoot(new fields$solr_get_request());
        definedVar = const__28;
        ((Var)definedVar).setMeta((IPersistentMap)const__31);
        ((Var)definedVar).bindRoot(new fields$schema_field_type_is_tokenized());
        // get-schema and get-indexed-field-names get maps that differ only in their :line values,
        // 49 and 54.
        definedVar = const__32;
        ((Var)definedVar).setMeta((IPersistentMap)const__35);
        ((Var)definedVar).bindRoot(new fields$get_schema());
        definedVar = const__36;
        ((Var)definedVar).setMeta((IPersistentMap)const__39);
        ((Var)definedVar).bindRoot(new fields$get_indexed_field_names());
        definedVar = const__40;
        ((Var)definedVar).setMeta((IPersistentMap)const__43);
        ((Var)definedVar).bindRoot(new fields$get_field_facet_counts());
        definedVar = const__44;
        ((Var)definedVar).setMeta((IPersistentMap)const__47);
        ((Var)definedVar).bindRoot(new fields$match_best_field_names());
        // match-fields is bound last. Code running earlier in load that dereferences it would find
        // it still unbound.
        definedVar = const__48;
        ((Var)definedVar).setMeta((IPersistentMap)const__51);
        ((Var)definedVar).bindRoot(new fields$match_fields());
    }

    /**
     * The JVM runs this block once, when the class is first initialized by its class loader, so
     * the namespace is loaded before any static member of this class is used.
     */
    static
    {
        // Any failure in setup or loading is caught below so it can leave the initializer
        // unchanged.
        try
        {
            // Fills the constants first, since load and the binding push below both depend on the
            // class being ready.
            __init0();
            // Looking up this class by name yields the loader that loaded it. pushNSandLoader
            // binds the current namespace and the compiler's loader for this thread only, so code
            // run by load resolves classes through that loader.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("com.ixsadex.apollo_admin.controllers.fields__init").getClassLoader());
            try
            {
                // Runs while the pushed bindings are in effect, so an in-ns call inside it changes
                // only this thread's binding.
                load();
            }
            finally
            {
                // Pops the frame pushed above, in finally so the thread's bindings stay balanced
                // even when load throws.
                Var.popThreadBindings();
            }
        }
        catch(Throwable t)
        {
            // Writing throw with the returned value satisfies Java's flow checks, while rethrow
            // itself throws t. The JVM then reports a non-Error throwable from a static
            // initializer as ExceptionInInitializerError with t as the cause.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow( Throwable t ) throws T {
        // T is inferred at the call site and the cast is unchecked, so a checked exception passes
        // through without being declared or wrapped. The method never returns normally.
        throw (T) t;
    }
}
