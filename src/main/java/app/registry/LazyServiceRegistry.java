/*
 * Holds 591 public, lazily computed entries, service0 through service590. Each is a Kotlin Lazy
 * built over a factory object that receives this registry and a small integer index. Constructing
 * a registry allocates every Lazy and every factory at once, in declaration order, but no factory
 * runs until code calls getValue() on its entry; the result is then cached in that Lazy for the
 * life of the registry. Twenty-one factory classes share the entries, and the index a field passes
 * does not follow from the number in its name, so the pairing of each field with its factory class
 * and index is what defines the entry.
 */
package app.registry;

import kotlin.Lazy;
import kotlin.LazyKt;

// Each entry is created on first access by a factory that picks its value by the given index.
public final class LazyServiceRegistry {

    /**
     * LazyKt.lazy given only an initializer uses Kotlin's synchronized mode. When several threads
     * read service0 for the first time, one runs the factory while the others wait on that Lazy's
     * lock, and all of them receive the same object. Passing this hands the factory a registry
     * whose later fields are still null, because Java runs field initializers top to bottom inside
     * the constructor. A factory invoked during construction would see null in every field
     * declared below its own; reading entries through getValue() after the constructor returns
     * avoids that.
     */
    public final Lazy service0 = LazyKt.lazy(new FirstServiceFactory(this, 0));
    /**
     * Field numbers and factory indices match only in this first run: service1 passes 1, and so on
     * up to service29, which passes 29 to FirstServiceFactory. From service30 onward the name no
     * longer predicts the index, so read the declaration rather than working out the index from
     * the name.
     */
    public final Lazy service1 = LazyKt.lazy(new FirstServiceFactory(this, 1));
    public final Lazy service2 = LazyKt.lazy(new FirstServiceFactory(this, 2));
    public final Lazy service3 = LazyKt.lazy(new FirstServiceFactory(this, 3));
    public final Lazy service4 = LazyKt.lazy(new FirstServiceFactory(this, 4));
    public final Lazy service5 = LazyKt.lazy(new FirstServiceFactory(this, 5));
    public final Lazy service6 = LazyKt.lazy(new FirstServiceFactory(this, 6));
    public final Lazy service7 = LazyKt.lazy(new FirstServiceFactory(this, 7));
    public final Lazy service8 = LazyKt.lazy(new FirstServiceFactory(this, 8));
    public final Lazy service9 = LazyKt.lazy(new FirstServiceFactory(this, 9));
    /**
     * Values are cached per registry instance, not per class. Two LazyServiceRegistry objects each
     * own a separate service10, and each runs its own FirstServiceFactory with index 10 on first
     * use. Code that expects one shared value must hold on to a single registry.
     */
    public final Lazy service10 = LazyKt.lazy(new FirstServiceFactory(this, 10));
    public final Lazy service11 = LazyKt.lazy(new FirstServiceFactory(this, 11));
    public final Lazy service12 = LazyKt.lazy(new FirstServiceFactory(this, 12));
    public final Lazy service13 = LazyKt.lazy(new FirstServiceFactory(this, 13));
    public final Lazy service14 = LazyKt.lazy(new FirstServiceFactory(this, 14));
    public final Lazy service15 = LazyKt.lazy(new FirstServiceFactory(this, 15));
    public final Lazy service16 = LazyKt.lazy(new FirstServiceFactory(this, 16));
    public final Lazy service17 = LazyKt.lazy(new FirstServiceFactory(this, 17));
    public final Lazy service18 = LazyKt.lazy(new FirstServiceFactory(this, 18));
    /**
     * Because the fields are public and final, callers can neither swap in a different Lazy nor
     * reset one; the only way to get a fresh value for service19 is to build a new registry. The
     * declared type is the raw Lazy, so getValue() returns Object and callers must cast it to
     * whatever the factory produces.
     */
    public final Lazy service19 = LazyKt.lazy(new FirstServiceFactory(this, 19));
    public final Lazy service20 = LazyKt.lazy(new FirstServiceFactory(this, 20));
    public final Lazy service21 = LazyKt.lazy(new FirstServiceFactory(this, 21));
    public final Lazy service22 = LazyKt.lazy(new FirstServiceFactory(this, 22));
    public final Lazy service23 = LazyKt.lazy(new FirstServiceFactory(this, 23));
    public final Lazy service24 = LazyKt.lazy(new FirstServiceFactory(this, 24));
    public final Lazy service25 = LazyKt.lazy(new FirstServiceFactory(this, 25));
    public final Lazy service26 = LazyKt.lazy(new FirstServiceFactory(this, 26));
    public final Lazy service27 = LazyKt.lazy(new FirstServiceFactory(this, 27));
    public final Lazy service28 = LazyKt.lazy(new FirstServiceFactory(this, 28));
    /**
     * If a factory throws, Kotlin's synchronized Lazy stores nothing and rethrows to the caller.
     * The next getValue() on the same field runs the factory again from scratch, so a failing
     * entry such as service29 is retried on every read until one succeeds, and isInitialized()
     * reports false throughout.
     */
    public final Lazy service29 = LazyKt.lazy(new FirstServiceFactory(this, 29));
    /**
     * Index numbering restarts at 0 for SecondServiceFactory: service30 passes 0, so the index is
     * the field number minus 30 only for service30 through service35. Index 0 is reused across
     * classes, so the class and the index together, not the index alone, identify what a field is
     * built from.
     */
    public final Lazy service30 = LazyKt.lazy(new SecondServiceFactory(this, 0));
    public final Lazy service31 = LazyKt.lazy(new SecondServiceFactory(this, 1));
    public final Lazy service32 = LazyKt.lazy(new SecondServiceFactory(this, 2));
    public final Lazy service33 = LazyKt.lazy(new SecondServiceFactory(this, 3));
    public final Lazy service34 = LazyKt.lazy(new SecondServiceFactory(this, 4));
    public final Lazy service35 = LazyKt.lazy(new SecondServiceFactory(this, 5));
    /**
     * ThirdServiceFactory starts at index 0 here, and from this point Second and Third alternate
     * in runs of three: Third 0 to 2, Second 6 to 8, Third 3 to 5, Second 9 to 11, Third 6 to 8,
     * Second 12 to 14. When adding an entry, look for that class's highest index in the whole
     * list, because the neighbouring field may belong to another class.
     */
    public final Lazy service36 = LazyKt.lazy(new ThirdServiceFactory(this, 0));
    public final Lazy service37 = LazyKt.lazy(new ThirdServiceFactory(this, 1));
    public final Lazy service38 = LazyKt.lazy(new ThirdServiceFactory(this, 2));
    /**
     * service39 continues SecondServiceFactory at index 6, directly after service35 passed 5; the
     * three Third entries between them use no Second indices. For example, service41 is Second
     * with index 8, computed only when service41.getValue() is first called.
     */
    public final Lazy service39 = LazyKt.lazy(new SecondServiceFactory(this, 6));
    public final Lazy service40 = LazyKt.lazy(new SecondServiceFactory(this, 7));
    public final Lazy service41 = LazyKt.lazy(new SecondServiceFactory(this, 8));
    public final Lazy service42 = LazyKt.lazy(new ThirdServiceFactory(this, 3));
    public final Lazy service43 = LazyKt.lazy(new ThirdServiceFactory(this, 4));
    public final Lazy service44 = LazyKt.lazy(new ThirdServiceFactory(this, 5));
    public final Lazy service45 = LazyKt.lazy(new SecondServiceFactory(this, 9));
    public final Lazy service46 = LazyKt.lazy(new SecondServiceFactory(this, 10));
    public final Lazy service47 = LazyKt.lazy(new SecondServiceFactory(this, 11));
    public final Lazy service48 = LazyKt.lazy(new ThirdServiceFactory(this, 6));
    public final Lazy service49 = LazyKt.lazy(new ThirdServiceFactory(this, 7));
    public final Lazy service50 = LazyKt.lazy(new ThirdServiceFactory(this, 8));
    public final Lazy service51 = LazyKt.lazy(new SecondServiceFactory(this, 12));
    public final Lazy service52 = LazyKt.lazy(new SecondServiceFactory(this, 13));
    public final Lazy service53 = LazyKt.lazy(new SecondServiceFactory(this, 14));
    /**
     * A longer run starts here: service54 to service65 pass ThirdServiceFactory indices 9 through
     * 20 in order, so within this stretch the index equals the field number minus 45. Third
     * indices 21 to 26 are not used here; they appear further down at service114 to service119,
     * after the FourthServiceFactory entries begin.
     */
    public final Lazy service54 = LazyKt.lazy(new ThirdServiceFactory(this, 9));
    public final Lazy service55 = LazyKt.lazy(new ThirdServiceFactory(this, 10));
    public final Lazy service56 = LazyKt.lazy(new ThirdServiceFactory(this, 11));
    public final Lazy service57 = LazyKt.lazy(new ThirdServiceFactory(this, 12));
    public final Lazy service58 = LazyKt.lazy(new ThirdServiceFactory(this, 13));
    public final Lazy service59 = LazyKt.lazy(new ThirdServiceFactory(this, 14));
    public final Lazy service60 = LazyKt.lazy(new ThirdServiceFactory(this, 15));
    public final Lazy service61 = LazyKt.lazy(new ThirdServiceFactory(this, 16));
    public final Lazy service62 = LazyKt.lazy(new ThirdServiceFactory(this, 17));
    public final Lazy service63 = LazyKt.lazy(new ThirdServiceFactory(this, 18));
    public final Lazy service64 = LazyKt.lazy(new ThirdServiceFactory(this, 19));
    public final Lazy service65 = LazyKt.lazy(new ThirdServiceFactory(this, 20));
    /**
     * service66 through service74 resume SecondServiceFactory at index 15, right after service53
     * used 14, and run to index 23. Second's remaining indices, 24 to 26 and then 27 to 29, come
     * later, interleaved with FourthServiceFactory entries.
     */
    public final Lazy service66 = LazyKt.lazy(new SecondServiceFactory(this, 15));
    public final Lazy service67 = LazyKt.lazy(new SecondServiceFactory(this, 16));
    public final Lazy service68 = LazyKt.lazy(new SecondServiceFactory(this, 17));
    public final Lazy service69 = LazyKt.lazy(new SecondServiceFactory(this, 18));
    public final Lazy service70 = LazyKt.lazy(new SecondServiceFactory(this, 19));
    public final Lazy service71 = LazyKt.lazy(new SecondServiceFactory(this, 20));
    public final Lazy service72 = LazyKt.lazy(new SecondServiceFactory(this, 21));
    public final Lazy service73 = LazyKt.lazy(new SecondServiceFactory(this, 22));
    public final Lazy service74 = LazyKt.lazy(new SecondServiceFactory(this, 23));
    /**
     * Third jumps ahead here to indices 27 to 29 for service75 to service77, before 21 to 26 have
     * been used. Declarations therefore do not follow index order; at run time only the factory
     * and index each field holds matter, since nothing is computed until the first read.
     */
    public final Lazy service75 = LazyKt.lazy(new ThirdServiceFactory(this, 27));
    public final Lazy service76 = LazyKt.lazy(new ThirdServiceFactory(this, 28));
    public final Lazy service77 = LazyKt.lazy(new ThirdServiceFactory(this, 29));
    /**
     * FourthServiceFactory begins at index 0 and alternates with the last runs of
     * SecondServiceFactory: Fourth 0 to 2, Second 24 to 26, Fourth 3 to 8, Second 27 to 29. After
     * service92 takes Second index 29, no later field in the list uses SecondServiceFactory.
     */
    public final Lazy service78 = LazyKt.lazy(new FourthServiceFactory(this, 0));
    public final Lazy service79 = LazyKt.lazy(new FourthServiceFactory(this, 1));
    public final Lazy service80 = LazyKt.lazy(new FourthServiceFactory(this, 2));
    public final Lazy service81 = LazyKt.lazy(new SecondServiceFactory(this, 24));
    public final Lazy service82 = LazyKt.lazy(new SecondServiceFactory(this, 25));
    public final Lazy service83 = LazyKt.lazy(new SecondServiceFactory(this, 26));
    public final Lazy service84 = LazyKt.lazy(new FourthServiceFactory(this, 3));
    public final Lazy service85 = LazyKt.lazy(new FourthServiceFactory(this, 4));
    public final Lazy service86 = LazyKt.lazy(new FourthServiceFactory(this, 5));
    public final Lazy service87 = LazyKt.lazy(new FourthServiceFactory(this, 6));
    public final Lazy service88 = LazyKt.lazy(new FourthServiceFactory(this, 7));
    public final Lazy service89 = LazyKt.lazy(new FourthServiceFactory(this, 8));
    public final Lazy service90 = LazyKt.lazy(new SecondServiceFactory(this, 27));
    public final Lazy service91 = LazyKt.lazy(new SecondServiceFactory(this, 28));
    public final Lazy service92 = LazyKt.lazy(new SecondServiceFactory(this, 29));
    /**
     * service93 to service98 continue Fourth with indices 9 to 14. Constructing the registry still
     * creates these six factory objects right away, one per field, even if the entries are never
     * read; only their getValue() work is deferred.
     */
    public final Lazy service93 = LazyKt.lazy(new FourthServiceFactory(this, 9));
    public final Lazy service94 = LazyKt.lazy(new FourthServiceFactory(this, 10));
    public final Lazy service95 = LazyKt.lazy(new FourthServiceFactory(this, 11));
    public final Lazy service96 = LazyKt.lazy(new FourthServiceFactory(this, 12));
    public final Lazy service97 = LazyKt.lazy(new FourthServiceFactory(this, 13));
    public final Lazy service98 = LazyKt.lazy(new FourthServiceFactory(this, 14));
    /**
     * FifthServiceFactory enters at index 0, and Fourth and Fifth now interleave: Fifth 0 to 5,
     * Fourth 15 to 20, Fifth 6 to 8. For example, service104 is Fifth with index 5 and service105
     * is Fourth with index 15; they sit next to each other but are built by different classes.
     */
    public final Lazy service99 = LazyKt.lazy(new FifthServiceFactory(this, 0));
    public final Lazy service100 = LazyKt.lazy(new FifthServiceFactory(this, 1));
    public final Lazy service101 = LazyKt.lazy(new FifthServiceFactory(this, 2));
    public final Lazy service102 = LazyKt.lazy(new FifthServiceFactory(this, 3));
    public final Lazy service103 = LazyKt.lazy(new FifthServiceFactory(this, 4));
    public final Lazy service104 = LazyKt.lazy(new FifthServiceFactory(this, 5));
    public final Lazy service105 = LazyKt.lazy(new FourthServiceFactory(this, 15));
    public final Lazy service106 = LazyKt.lazy(new FourthServiceFactory(this, 16));
    public final Lazy service107 = LazyKt.lazy(new FourthServiceFactory(this, 17));
    public final Lazy service108 = LazyKt.lazy(new FourthServiceFactory(this, 18));
    public final Lazy service109 = LazyKt.lazy(new FourthServiceFactory(this, 19));
    public final Lazy service110 = LazyKt.lazy(new FourthServiceFactory(this, 20));
    public final Lazy service111 = LazyKt.lazy(new FifthServiceFactory(this, 6));
    public final Lazy service112 = LazyKt.lazy(new FifthServiceFactory(this, 7));
    public final Lazy service113 = LazyKt.lazy(new FifthServiceFactory(this, 8));
    /**
     * The deferred ThirdServiceFactory indices 21 to 26 are supplied here by service114 to
     * service119, completing Third's range of 0 to 29 across three separate places in the list. No
     * later field uses ThirdServiceFactory.
     */
    public final Lazy service114 = LazyKt.lazy(new ThirdServiceFactory(this, 21));
    public final Lazy service115 = LazyKt.lazy(new ThirdServiceFactory(this, 22));
    public final Lazy service116 = LazyKt.lazy(new ThirdServiceFactory(this, 23));
    public final Lazy service117 = LazyKt.lazy(new ThirdServiceFactory(this, 24));
    public final Lazy service118 = LazyKt.lazy(new ThirdServiceFactory(this, 25));
    public final Lazy service119 = LazyKt.lazy(new ThirdServiceFactory(this, 26));
    /**
     * Fourth finishes with indices 21 to 29 on service120 to service128, so in this run the index
     * equals the field number minus 99: 120 minus 99 gives 21, and 128 minus 99 gives 29. No later
     * field uses FourthServiceFactory.
     */
    public final Lazy service120 = LazyKt.lazy(new FourthServiceFactory(this, 21));
    public final Lazy service121 = LazyKt.lazy(new FourthServiceFactory(this, 22));
    public final Lazy service122 = LazyKt.lazy(new FourthServiceFactory(this, 23));
    public final Lazy service123 = LazyKt.lazy(new FourthServiceFactory(this, 24));
    public final Lazy service124 = LazyKt.lazy(new FourthServiceFactory(this, 25));
    public final Lazy service125 = LazyKt.lazy(new FourthServiceFactory(this, 26));
    public final Lazy service126 = LazyKt.lazy(new FourthServiceFactory(this, 27));
    public final Lazy service127 = LazyKt.lazy(new FourthServiceFactory(this, 28));
    public final Lazy service128 = LazyKt.lazy(new FourthServiceFactory(this, 29));
    /**
     * SixthServiceFactory starts at index 0 and alternates with Fifth in runs of three: Sixth 0 to
     * 2, Fifth 9 to 11, Sixth 3 to 5, Fifth 12 to 14, Sixth 6 to 8, Fifth 15 to 17. Each Lazy
     * locks only itself, so first reads of service129 and service132 on different threads can
     * compute at the same time.
     */
    public final Lazy service129 = LazyKt.lazy(new SixthServiceFactory(this, 0));
    public final Lazy service130 = LazyKt.lazy(new SixthServiceFactory(this, 1));
    public final Lazy service131 = LazyKt.lazy(new SixthServiceFactory(this, 2));
    public final Lazy service132 = LazyKt.lazy(new FifthServiceFactory(this, 9));
    public final Lazy service133 = LazyKt.lazy(new FifthServiceFactory(this, 10));
    public final Lazy service134 = LazyKt.lazy(new FifthServiceFactory(this, 11));
    public final Lazy service135 = LazyKt.lazy(new SixthServiceFactory(this, 3));
    public final Lazy service136 = LazyKt.lazy(new SixthServiceFactory(this, 4));
    public final Lazy service137 = LazyKt.lazy(new SixthServiceFactory(this, 5));
    public final Lazy service138 = LazyKt.lazy(new FifthServiceFactory(this, 12));
    public final Lazy service139 = LazyKt.lazy(new FifthServiceFactory(this, 13));
    public final Lazy service140 = LazyKt.lazy(new FifthServiceFactory(this, 14));
    public final Lazy service141 = LazyKt.lazy(new SixthServiceFactory(this, 6));
    public final Lazy service142 = LazyKt.lazy(new SixthServiceFactory(this, 7));
    public final Lazy service143 = LazyKt.lazy(new SixthServiceFactory(this, 8));
    public final Lazy service144 = LazyKt.lazy(new FifthServiceFactory(this, 15));
    public final Lazy service145 = LazyKt.lazy(new FifthServiceFactory(this, 16));
    public final Lazy service146 = LazyKt.lazy(new FifthServiceFactory(this, 17));
    /**
     * From service147 to service167, Sixth runs without a break through indices 9 to 29, with the
     * index equal to the field number minus 138; service150 therefore passes 12. No later field
     * uses SixthServiceFactory.
     */
    public final Lazy service147 = LazyKt.lazy(new SixthServiceFactory(this, 9));
    public final Lazy service148 = LazyKt.lazy(new SixthServiceFactory(this, 10));
    public final Lazy service149 = LazyKt.lazy(new SixthServiceFactory(this, 11));
    public final Lazy service150 = LazyKt.lazy(new SixthServiceFactory(this, 12));
    public final Lazy service151 = LazyKt.lazy(new SixthServiceFactory(this, 13));
    public final Lazy service152 = LazyKt.lazy(new SixthServiceFactory(this, 14));
    public final Lazy service153 = LazyKt.lazy(new SixthServiceFactory(this, 15));
    public final Lazy service154 = LazyKt.lazy(new SixthServiceFactory(this, 16));
    public final Lazy service155 = LazyKt.lazy(new SixthServiceFactory(this, 17));
    public final Lazy service156 = LazyKt.lazy(new SixthServiceFactory(this, 18));
    public final Lazy service157 = LazyKt.lazy(new SixthServiceFactory(this, 19));
    public final Lazy service158 = LazyKt.lazy(new SixthServiceFactory(this, 20));
    public final Lazy service159 = LazyKt.lazy(new SixthServiceFactory(this, 21));
    public final Lazy service160 = LazyKt.lazy(new SixthServiceFactory(this, 22));
    public final Lazy service161 = LazyKt.lazy(new SixthServiceFactory(this, 23));
    public final Lazy service162 = LazyKt.lazy(new SixthServiceFactory(this, 24));
    public final Lazy service163 = LazyKt.lazy(new SixthServiceFactory(this, 25));
    public final Lazy service164 = LazyKt.lazy(new SixthServiceFactory(this, 26));
    public final Lazy service165 = LazyKt.lazy(new SixthServiceFactory(this, 27));
    public final Lazy service166 = LazyKt.lazy(new SixthServiceFactory(this, 28));
    public final Lazy service167 = LazyKt.lazy(new SixthServiceFactory(this, 29));
    /**
     * SeventhServiceFactory opens with six indices, 0 to 5, then trades runs of three with Fifth:
     * Fifth 18 to 20, Seventh 6 to 8, Fifth 21 to 23. Reading one entry runs only that entry's
     * factory, plus whatever that factory itself reads, so service168 and service174 are computed
     * separately even though the same constructor pass allocated both.
     */
    public final Lazy service168 = LazyKt.lazy(new SeventhServiceFactory(this, 0));
    public final Lazy service169 = LazyKt.lazy(new SeventhServiceFactory(this, 1));
    public final Lazy service170 = LazyKt.lazy(new SeventhServiceFactory(this, 2));
    public final Lazy service171 = LazyKt.lazy(new SeventhServiceFactory(this, 3));
    public final Lazy service172 = LazyKt.lazy(new SeventhServiceFactory(this, 4));
    public final Lazy service173 = LazyKt.lazy(new SeventhServiceFactory(this, 5));
    public final Lazy service174 = LazyKt.lazy(new FifthServiceFactory(this, 18));
    public final Lazy service175 = LazyKt.lazy(new FifthServiceFactory(this, 19));
    public final Lazy service176 = LazyKt.lazy(new FifthServiceFactory(this, 20));
    public final Lazy service177 = LazyKt.lazy(new SeventhServiceFactory(this, 6));
    public final Lazy service178 = LazyKt.lazy(new SeventhServiceFactory(this, 7));
    public final Lazy service179 = LazyKt.lazy(new SeventhServiceFactory(this, 8));
    public final Lazy service180 = LazyKt.lazy(new FifthServiceFactory(this, 21));
    public final Lazy service181 = LazyKt.lazy(new FifthServiceFactory(this, 22));
    public final Lazy service182 = LazyKt.lazy(new FifthServiceFactory(this, 23));
    /**
     * service183 through service194 cover Seventh indices 9 to 20, twelve entries in a row. Here
     * the index is the field number minus 174, so service190 passes 16.
     */
    public final Lazy service183 = LazyKt.lazy(new SeventhServiceFactory(this, 9));
    public final Lazy service184 = LazyKt.lazy(new SeventhServiceFactory(this, 10));
    public final Lazy service185 = LazyKt.lazy(new SeventhServiceFactory(this, 11));
    public final Lazy service186 = LazyKt.lazy(new SeventhServiceFactory(this, 12));
    public final Lazy service187 = LazyKt.lazy(new SeventhServiceFactory(this, 13));
    public final Lazy service188 = LazyKt.lazy(new SeventhServiceFactory(this, 14));
    public final Lazy service189 = LazyKt.lazy(new SeventhServiceFactory(this, 15));
    public final Lazy service190 = LazyKt.lazy(new SeventhServiceFactory(this, 16));
    public final Lazy service191 = LazyKt.lazy(new SeventhServiceFactory(this, 17));
    public final Lazy service192 = LazyKt.lazy(new SeventhServiceFactory(this, 18));
    public final Lazy service193 = LazyKt.lazy(new SeventhServiceFactory(this, 19));
    public final Lazy service194 = LazyKt.lazy(new SeventhServiceFactory(this, 20));
    /**
     * Fifth reappears with 24 to 26 and, after Seventh finishes 21 to 29, with 27 to 29 on
     * service207 to service209. These are the last FifthServiceFactory entries; together with the
     * earlier runs they give Fifth every index from 0 through 29.
     */
    public final Lazy service195 = LazyKt.lazy(new FifthServiceFactory(this, 24));
    public final Lazy service196 = LazyKt.lazy(new FifthServiceFactory(this, 25));
    public final Lazy service197 = LazyKt.lazy(new FifthServiceFactory(this, 26));
    public final Lazy service198 = LazyKt.lazy(new SeventhServiceFactory(this, 21));
    public final Lazy service199 = LazyKt.lazy(new SeventhServiceFactory(this, 22));
    public final Lazy service200 = LazyKt.lazy(new SeventhServiceFactory(this, 23));
    public final Lazy service201 = LazyKt.lazy(new SeventhServiceFactory(this, 24));
    public final Lazy service202 = LazyKt.lazy(new SeventhServiceFactory(this, 25));
    public final Lazy service203 = LazyKt.lazy(new SeventhServiceFactory(this, 26));
    public final Lazy service204 = LazyKt.lazy(new SeventhServiceFactory(this, 27));
    public final Lazy service205 = LazyKt.lazy(new SeventhServiceFactory(this, 28));
    public final Lazy service206 = LazyKt.lazy(new SeventhServiceFactory(this, 29));
    public final Lazy service207 = LazyKt.lazy(new FifthServiceFactory(this, 27));
    public final Lazy service208 = LazyKt.lazy(new FifthServiceFactory(this, 28));
    public final Lazy service209 = LazyKt.lazy(new FifthServiceFactory(this, 29));
    /**
     * EighthServiceFactory begins with nine consecutive indices, 0 to 8, on service210 to
     * service218, and is then interleaved with NinthServiceFactory. Since a factory runs on first
     * read, its cost falls on whichever caller reads the field first, not on building the
     * registry.
     */
    public final Lazy service210 = LazyKt.lazy(new EighthServiceFactory(this, 0));
    public final Lazy service211 = LazyKt.lazy(new EighthServiceFactory(this, 1));
    public final Lazy service212 = LazyKt.lazy(new EighthServiceFactory(this, 2));
    public final Lazy service213 = LazyKt.lazy(new EighthServiceFactory(this, 3));
    public final Lazy service214 = LazyKt.lazy(new EighthServiceFactory(this, 4));
    public final Lazy service215 = LazyKt.lazy(new EighthServiceFactory(this, 5));
    public final Lazy service216 = LazyKt.lazy(new EighthServiceFactory(this, 6));
    public final Lazy service217 = LazyKt.lazy(new EighthServiceFactory(this, 7));
    public final Lazy service218 = LazyKt.lazy(new EighthServiceFactory(this, 8));
    /**
     * Ninth and Eighth alternate here: Ninth 0 to 2, Eighth 9 to 11, Ninth 3 to 5, Eighth 12 to
     * 17, Ninth 6 to 8, Eighth 18 to 23. For example, service226 sits in the second Ninth run and
     * passes index 4.
     */
    public final Lazy service219 = LazyKt.lazy(new NinthServiceFactory(this, 0));
    public final Lazy service220 = LazyKt.lazy(new NinthServiceFactory(this, 1));
    public final Lazy service221 = LazyKt.lazy(new NinthServiceFactory(this, 2));
    public final Lazy service222 = LazyKt.lazy(new EighthServiceFactory(this, 9));
    public final Lazy service223 = LazyKt.lazy(new EighthServiceFactory(this, 10));
    public final Lazy service224 = LazyKt.lazy(new EighthServiceFactory(this, 11));
    public final Lazy service225 = LazyKt.lazy(new NinthServiceFactory(this, 3));
    public final Lazy service226 = LazyKt.lazy(new NinthServiceFactory(this, 4));
    public final Lazy service227 = LazyKt.lazy(new NinthServiceFactory(this, 5));
    public final Lazy service228 = LazyKt.lazy(new EighthServiceFactory(this, 12));
    public final Lazy service229 = LazyKt.lazy(new EighthServiceFactory(this, 13));
    public final Lazy service230 = LazyKt.lazy(new EighthServiceFactory(this, 14));
    public final Lazy service231 = LazyKt.lazy(new EighthServiceFactory(this, 15));
    public final Lazy service232 = LazyKt.lazy(new EighthServiceFactory(this, 16));
    public final Lazy service233 = LazyKt.lazy(new EighthServiceFactory(this, 17));
    public final Lazy service234 = LazyKt.lazy(new NinthServiceFactory(this, 6));
    public final Lazy service235 = LazyKt.lazy(new NinthServiceFactory(this, 7));
    public final Lazy service236 = LazyKt.lazy(new NinthServiceFactory(this, 8));
    public final Lazy service237 = LazyKt.lazy(new EighthServiceFactory(this, 18));
    public final Lazy service238 = LazyKt.lazy(new EighthServiceFactory(this, 19));
    public final Lazy service239 = LazyKt.lazy(new EighthServiceFactory(this, 20));
    public final Lazy service240 = LazyKt.lazy(new EighthServiceFactory(this, 21));
    public final Lazy service241 = LazyKt.lazy(new EighthServiceFactory(this, 22));
    public final Lazy service242 = LazyKt.lazy(new EighthServiceFactory(this, 23));
    /**
     * Ninth then runs unbroken from index 9 on service243 to index 29 on service263. Across these
     * twenty-one fields the index is the field number minus 234. No later field uses
     * NinthServiceFactory.
     */
    public final Lazy service243 = LazyKt.lazy(new NinthServiceFactory(this, 9));
    public final Lazy service244 = LazyKt.lazy(new NinthServiceFactory(this, 10));
    public final Lazy service245 = LazyKt.lazy(new NinthServiceFactory(this, 11));
    public final Lazy service246 = LazyKt.lazy(new NinthServiceFactory(this, 12));
    public final Lazy service247 = LazyKt.lazy(new NinthServiceFactory(this, 13));
    public final Lazy service248 = LazyKt.lazy(new NinthServiceFactory(this, 14));
    public final Lazy service249 = LazyKt.lazy(new NinthServiceFactory(this, 15));
    public final Lazy service250 = LazyKt.lazy(new NinthServiceFactory(this, 16));
    public final Lazy service251 = LazyKt.lazy(new NinthServiceFactory(this, 17));
    public final Lazy service252 = LazyKt.lazy(new NinthServiceFactory(this, 18));
    public final Lazy service253 = LazyKt.lazy(new NinthServiceFactory(this, 19));
    public final Lazy service254 = LazyKt.lazy(new NinthServiceFactory(this, 20));
    public final Lazy service255 = LazyKt.lazy(new NinthServiceFactory(this, 21));
    public final Lazy service256 = LazyKt.lazy(new NinthServiceFactory(this, 22));
    public final Lazy service257 = LazyKt.lazy(new NinthServiceFactory(this, 23));
    public final Lazy service258 = LazyKt.lazy(new NinthServiceFactory(this, 24));
    public final Lazy service259 = LazyKt.lazy(new NinthServiceFactory(this, 25));
    public final Lazy service260 = LazyKt.lazy(new NinthServiceFactory(this, 26));
    public final Lazy service261 = LazyKt.lazy(new NinthServiceFactory(this, 27));
    public final Lazy service262 = LazyKt.lazy(new NinthServiceFactory(this, 28));
    public final Lazy service263 = LazyKt.lazy(new NinthServiceFactory(this, 29));
    /**
     * TenthServiceFactory enters at index 0. Eighth closes with indices 24 to 29 on service267 to
     * service272, after which EighthServiceFactory is not used again.
     */
    public final Lazy service264 = LazyKt.lazy(new TenthServiceFactory(this, 0));
    public final Lazy service265 = LazyKt.lazy(new TenthServiceFactory(this, 1));
    public final Lazy service266 = LazyKt.lazy(new TenthServiceFactory(this, 2));
    public final Lazy service267 = LazyKt.lazy(new EighthServiceFactory(this, 24));
    public final Lazy service268 = LazyKt.lazy(new EighthServiceFactory(this, 25));
    public final Lazy service269 = LazyKt.lazy(new EighthServiceFactory(this, 26));
    public final Lazy service270 = LazyKt.lazy(new EighthServiceFactory(this, 27));
    public final Lazy service271 = LazyKt.lazy(new EighthServiceFactory(this, 28));
    public final Lazy service272 = LazyKt.lazy(new EighthServiceFactory(this, 29));
    /**
     * EleventhServiceFactory's runs here are out of index order: it passes 0 to 2, then later 6 to
     * 14, and only after that 3 to 5 on service297 to service299. Tenth does the same, declaring 3
     * to 5 and 9 to 11 before 12 to 14 and 6 to 8.
     */
    public final Lazy service273 = LazyKt.lazy(new EleventhServiceFactory(this, 0));
    public final Lazy service274 = LazyKt.lazy(new EleventhServiceFactory(this, 1));
    public final Lazy service275 = LazyKt.lazy(new EleventhServiceFactory(this, 2));
    public final Lazy service276 = LazyKt.lazy(new TenthServiceFactory(this, 3));
    public final Lazy service277 = LazyKt.lazy(new TenthServiceFactory(this, 4));
    public final Lazy service278 = LazyKt.lazy(new TenthServiceFactory(this, 5));
    /**
     * service278 passes Tenth index 5, and the very next field, service279, passes 9; indices 6 to
     * 8 of the same class come further down, from service294 to service296. To find the entry
     * built from Tenth index 7, search for that class and index together rather than counting
     * fields.
     */
    public final Lazy service279 = LazyKt.lazy(new TenthServiceFactory(this, 9));
    public final Lazy service280 = LazyKt.lazy(new TenthServiceFactory(this, 10));
    public final Lazy service281 = LazyKt.lazy(new TenthServiceFactory(this, 11));
    public final Lazy service282 = LazyKt.lazy(new EleventhServiceFactory(this, 6));
    public final Lazy service283 = LazyKt.lazy(new EleventhServiceFactory(this, 7));
    public final Lazy service284 = LazyKt.lazy(new EleventhServiceFactory(this, 8));
    public final Lazy service285 = LazyKt.lazy(new EleventhServiceFactory(this, 9));
    public final Lazy service286 = LazyKt.lazy(new EleventhServiceFactory(this, 10));
    public final Lazy service287 = LazyKt.lazy(new EleventhServiceFactory(this, 11));
    public final Lazy service288 = LazyKt.lazy(new EleventhServiceFactory(this, 12));
    public final Lazy service289 = LazyKt.lazy(new EleventhServiceFactory(this, 13));
    public final Lazy service290 = LazyKt.lazy(new EleventhServiceFactory(this, 14));
    public final Lazy service291 = LazyKt.lazy(new TenthServiceFactory(this, 12));
    public final Lazy service292 = LazyKt.lazy(new TenthServiceFactory(this, 13));
    public final Lazy service293 = LazyKt.lazy(new TenthServiceFactory(this, 14));
    public final Lazy service294 = LazyKt.lazy(new TenthServiceFactory(this, 6));
    public final Lazy service295 = LazyKt.lazy(new TenthServiceFactory(this, 7));
    public final Lazy service296 = LazyKt.lazy(new TenthServiceFactory(this, 8));
    public final Lazy service297 = LazyKt.lazy(new EleventhServiceFactory(this, 3));
    public final Lazy service298 = LazyKt.lazy(new EleventhServiceFactory(this, 4));
    public final Lazy service299 = LazyKt.lazy(new EleventhServiceFactory(this, 5));
    /**
     * Eleventh continues with 15 to 17, and Tenth and Eleventh then alternate in threes up to
     * Eleventh 20 on service308. Tenth 15 to 17 does not appear in this area at all; those three
     * indices are passed much later, by service549 to service551, between Nineteenth and Twentieth
     * entries.
     */
    public final Lazy service300 = LazyKt.lazy(new EleventhServiceFactory(this, 15));
    public final Lazy service301 = LazyKt.lazy(new EleventhServiceFactory(this, 16));
    public final Lazy service302 = LazyKt.lazy(new EleventhServiceFactory(this, 17));
    public final Lazy service303 = LazyKt.lazy(new TenthServiceFactory(this, 18));
    public final Lazy service304 = LazyKt.lazy(new TenthServiceFactory(this, 19));
    public final Lazy service305 = LazyKt.lazy(new TenthServiceFactory(this, 20));
    public final Lazy service306 = LazyKt.lazy(new EleventhServiceFactory(this, 18));
    public final Lazy service307 = LazyKt.lazy(new EleventhServiceFactory(this, 19));
    public final Lazy service308 = LazyKt.lazy(new EleventhServiceFactory(this, 20));
    /**
     * service309 to service317 complete Tenth's upper range, indices 21 to 29. Here the index is
     * the field number minus 288, so service312 passes 24.
     */
    public final Lazy service309 = LazyKt.lazy(new TenthServiceFactory(this, 21));
    public final Lazy service310 = LazyKt.lazy(new TenthServiceFactory(this, 22));
    public final Lazy service311 = LazyKt.lazy(new TenthServiceFactory(this, 23));
    public final Lazy service312 = LazyKt.lazy(new TenthServiceFactory(this, 24));
    public final Lazy service313 = LazyKt.lazy(new TenthServiceFactory(this, 25));
    public final Lazy service314 = LazyKt.lazy(new TenthServiceFactory(this, 26));
    public final Lazy service315 = LazyKt.lazy(new TenthServiceFactory(this, 27));
    public final Lazy service316 = LazyKt.lazy(new TenthServiceFactory(this, 28));
    public final Lazy service317 = LazyKt.lazy(new TenthServiceFactory(this, 29));
    /**
     * TwelfthServiceFactory begins at index 0 while Eleventh supplies its remaining indices, 21 to
     * 23 and then 24 to 29. service332 passes Eleventh 29, and no later field uses
     * EleventhServiceFactory.
     */
    public final Lazy service318 = LazyKt.lazy(new TwelfthServiceFactory(this, 0));
    public final Lazy service319 = LazyKt.lazy(new TwelfthServiceFactory(this, 1));
    public final Lazy service320 = LazyKt.lazy(new TwelfthServiceFactory(this, 2));
    public final Lazy service321 = LazyKt.lazy(new EleventhServiceFactory(this, 21));
    public final Lazy service322 = LazyKt.lazy(new EleventhServiceFactory(this, 22));
    public final Lazy service323 = LazyKt.lazy(new EleventhServiceFactory(this, 23));
    public final Lazy service324 = LazyKt.lazy(new TwelfthServiceFactory(this, 3));
    public final Lazy service325 = LazyKt.lazy(new TwelfthServiceFactory(this, 4));
    public final Lazy service326 = LazyKt.lazy(new TwelfthServiceFactory(this, 5));
    public final Lazy service327 = LazyKt.lazy(new EleventhServiceFactory(this, 24));
    public final Lazy service328 = LazyKt.lazy(new EleventhServiceFactory(this, 25));
    public final Lazy service329 = LazyKt.lazy(new EleventhServiceFactory(this, 26));
    public final Lazy service330 = LazyKt.lazy(new EleventhServiceFactory(this, 27));
    public final Lazy service331 = LazyKt.lazy(new EleventhServiceFactory(this, 28));
    public final Lazy service332 = LazyKt.lazy(new EleventhServiceFactory(this, 29));
    /**
     * From here Twelfth's runs arrive in swapped pairs: 6 to 8, then 12 to 14 before 9 to 11, then
     * 18 to 20 before 15 to 17. The swap changes only which field name carries which index; for
     * instance, service336 passes 12 while service339 passes 9.
     */
    public final Lazy service333 = LazyKt.lazy(new TwelfthServiceFactory(this, 6));
    public final Lazy service334 = LazyKt.lazy(new TwelfthServiceFactory(this, 7));
    public final Lazy service335 = LazyKt.lazy(new TwelfthServiceFactory(this, 8));
    public final Lazy service336 = LazyKt.lazy(new TwelfthServiceFactory(this, 12));
    public final Lazy service337 = LazyKt.lazy(new TwelfthServiceFactory(this, 13));
    public final Lazy service338 = LazyKt.lazy(new TwelfthServiceFactory(this, 14));
    public final Lazy service339 = LazyKt.lazy(new TwelfthServiceFactory(this, 9));
    public final Lazy service340 = LazyKt.lazy(new TwelfthServiceFactory(this, 10));
    public final Lazy service341 = LazyKt.lazy(new TwelfthServiceFactory(this, 11));
    public final Lazy service342 = LazyKt.lazy(new TwelfthServiceFactory(this, 18));
    public final Lazy service343 = LazyKt.lazy(new TwelfthServiceFactory(this, 19));
    public final Lazy service344 = LazyKt.lazy(new TwelfthServiceFactory(this, 20));
    public final Lazy service345 = LazyKt.lazy(new TwelfthServiceFactory(this, 15));
    public final Lazy service346 = LazyKt.lazy(new TwelfthServiceFactory(this, 16));
    public final Lazy service347 = LazyKt.lazy(new TwelfthServiceFactory(this, 17));
    /**
     * ThirteenthServiceFactory starts with twelve consecutive indices, 0 to 11, on service348 to
     * service359. There the field number minus 348 gives the index, so service355 passes 7.
     */
    public final Lazy service348 = LazyKt.lazy(new ThirteenthServiceFactory(this, 0));
    public final Lazy service349 = LazyKt.lazy(new ThirteenthServiceFactory(this, 1));
    public final Lazy service350 = LazyKt.lazy(new ThirteenthServiceFactory(this, 2));
    public final Lazy service351 = LazyKt.lazy(new ThirteenthServiceFactory(this, 3));
    public final Lazy service352 = LazyKt.lazy(new ThirteenthServiceFactory(this, 4));
    public final Lazy service353 = LazyKt.lazy(new ThirteenthServiceFactory(this, 5));
    public final Lazy service354 = LazyKt.lazy(new ThirteenthServiceFactory(this, 6));
    public final Lazy service355 = LazyKt.lazy(new ThirteenthServiceFactory(this, 7));
    public final Lazy service356 = LazyKt.lazy(new ThirteenthServiceFactory(this, 8));
    public final Lazy service357 = LazyKt.lazy(new ThirteenthServiceFactory(this, 9));
    public final Lazy service358 = LazyKt.lazy(new ThirteenthServiceFactory(this, 10));
    public final Lazy service359 = LazyKt.lazy(new ThirteenthServiceFactory(this, 11));
    /**
     * Twelfth finishes with 21 to 29 on service360 to service368. By this point each Twelfth index
     * from 0 to 29 has been passed exactly once across its runs, and no later field uses
     * TwelfthServiceFactory.
     */
    public final Lazy service360 = LazyKt.lazy(new TwelfthServiceFactory(this, 21));
    public final Lazy service361 = LazyKt.lazy(new TwelfthServiceFactory(this, 22));
    public final Lazy service362 = LazyKt.lazy(new TwelfthServiceFactory(this, 23));
    public final Lazy service363 = LazyKt.lazy(new TwelfthServiceFactory(this, 24));
    public final Lazy service364 = LazyKt.lazy(new TwelfthServiceFactory(this, 25));
    public final Lazy service365 = LazyKt.lazy(new TwelfthServiceFactory(this, 26));
    public final Lazy service366 = LazyKt.lazy(new TwelfthServiceFactory(this, 27));
    public final Lazy service367 = LazyKt.lazy(new TwelfthServiceFactory(this, 28));
    public final Lazy service368 = LazyKt.lazy(new TwelfthServiceFactory(this, 29));
    /**
     * Thirteenth skips from 11 to 15 here; its indices 12 to 14 come later, on service384 to
     * service386. FourteenthServiceFactory first appears at index 3 on service372, and its indices
     * 0 to 2 are declared afterwards, on service381 to service383.
     */
    public final Lazy service369 = LazyKt.lazy(new ThirteenthServiceFactory(this, 15));
    public final Lazy service370 = LazyKt.lazy(new ThirteenthServiceFactory(this, 16));
    public final Lazy service371 = LazyKt.lazy(new ThirteenthServiceFactory(this, 17));
    public final Lazy service372 = LazyKt.lazy(new FourteenthServiceFactory(this, 3));
    public final Lazy service373 = LazyKt.lazy(new FourteenthServiceFactory(this, 4));
    public final Lazy service374 = LazyKt.lazy(new FourteenthServiceFactory(this, 5));
    public final Lazy service375 = LazyKt.lazy(new ThirteenthServiceFactory(this, 18));
    public final Lazy service376 = LazyKt.lazy(new ThirteenthServiceFactory(this, 19));
    public final Lazy service377 = LazyKt.lazy(new ThirteenthServiceFactory(this, 20));
    public final Lazy service378 = LazyKt.lazy(new ThirteenthServiceFactory(this, 21));
    public final Lazy service379 = LazyKt.lazy(new ThirteenthServiceFactory(this, 22));
    public final Lazy service380 = LazyKt.lazy(new ThirteenthServiceFactory(this, 23));
    public final Lazy service381 = LazyKt.lazy(new FourteenthServiceFactory(this, 0));
    public final Lazy service382 = LazyKt.lazy(new FourteenthServiceFactory(this, 1));
    public final Lazy service383 = LazyKt.lazy(new FourteenthServiceFactory(this, 2));
    /**
     * Thirteenth and Fourteenth now alternate in runs of three: Thirteenth 12 to 14, Fourteenth 6
     * to 8, Thirteenth 24 to 26, Fourteenth 9 to 11, Thirteenth 27 to 29, Fourteenth 12 to 14.
     * service398 passes Thirteenth 29 and is the last ThirteenthServiceFactory entry.
     */
    public final Lazy service384 = LazyKt.lazy(new ThirteenthServiceFactory(this, 12));
    public final Lazy service385 = LazyKt.lazy(new ThirteenthServiceFactory(this, 13));
    public final Lazy service386 = LazyKt.lazy(new ThirteenthServiceFactory(this, 14));
    public final Lazy service387 = LazyKt.lazy(new FourteenthServiceFactory(this, 6));
    public final Lazy service388 = LazyKt.lazy(new FourteenthServiceFactory(this, 7));
    public final Lazy service389 = LazyKt.lazy(new FourteenthServiceFactory(this, 8));
    public final Lazy service390 = LazyKt.lazy(new ThirteenthServiceFactory(this, 24));
    public final Lazy service391 = LazyKt.lazy(new ThirteenthServiceFactory(this, 25));
    public final Lazy service392 = LazyKt.lazy(new ThirteenthServiceFactory(this, 26));
    public final Lazy service393 = LazyKt.lazy(new FourteenthServiceFactory(this, 9));
    public final Lazy service394 = LazyKt.lazy(new FourteenthServiceFactory(this, 10));
    public final Lazy service395 = LazyKt.lazy(new FourteenthServiceFactory(this, 11));
    public final Lazy service396 = LazyKt.lazy(new ThirteenthServiceFactory(this, 27));
    public final Lazy service397 = LazyKt.lazy(new ThirteenthServiceFactory(this, 28));
    public final Lazy service398 = LazyKt.lazy(new ThirteenthServiceFactory(this, 29));
    public final Lazy service399 = LazyKt.lazy(new FourteenthServiceFactory(this, 12));
    public final Lazy service400 = LazyKt.lazy(new FourteenthServiceFactory(this, 13));
    public final Lazy service401 = LazyKt.lazy(new FourteenthServiceFactory(this, 14));
    /**
     * FifteenthServiceFactory begins at index 0 and shares this area with Fourteenth, which
     * finishes with 15 to 23 and then 24 to 29. service422, passing Fourteenth 29, is Fourteenth's
     * last entry.
     */
    public final Lazy service402 = LazyKt.lazy(new FifteenthServiceFactory(this, 0));
    public final Lazy service403 = LazyKt.lazy(new FifteenthServiceFactory(this, 1));
    public final Lazy service404 = LazyKt.lazy(new FifteenthServiceFactory(this, 2));
    public final Lazy service405 = LazyKt.lazy(new FourteenthServiceFactory(this, 15));
    public final Lazy service406 = LazyKt.lazy(new FourteenthServiceFactory(this, 16));
    public final Lazy service407 = LazyKt.lazy(new FourteenthServiceFactory(this, 17));
    public final Lazy service408 = LazyKt.lazy(new FourteenthServiceFactory(this, 18));
    public final Lazy service409 = LazyKt.lazy(new FourteenthServiceFactory(this, 19));
    public final Lazy service410 = LazyKt.lazy(new FourteenthServiceFactory(this, 20));
    public final Lazy service411 = LazyKt.lazy(new FourteenthServiceFactory(this, 21));
    public final Lazy service412 = LazyKt.lazy(new FourteenthServiceFactory(this, 22));
    public final Lazy service413 = LazyKt.lazy(new FourteenthServiceFactory(this, 23));
    public final Lazy service414 = LazyKt.lazy(new FifteenthServiceFactory(this, 3));
    public final Lazy service415 = LazyKt.lazy(new FifteenthServiceFactory(this, 4));
    public final Lazy service416 = LazyKt.lazy(new FifteenthServiceFactory(this, 5));
    public final Lazy service417 = LazyKt.lazy(new FourteenthServiceFactory(this, 24));
    public final Lazy service418 = LazyKt.lazy(new FourteenthServiceFactory(this, 25));
    public final Lazy service419 = LazyKt.lazy(new FourteenthServiceFactory(this, 26));
    public final Lazy service420 = LazyKt.lazy(new FourteenthServiceFactory(this, 27));
    public final Lazy service421 = LazyKt.lazy(new FourteenthServiceFactory(this, 28));
    public final Lazy service422 = LazyKt.lazy(new FourteenthServiceFactory(this, 29));
    /**
     * SixteenthServiceFactory opens with 0 to 2, then 6 to 8, and only then 3 to 5, the same
     * swapped-run pattern seen with Twelfth. Declaration order does not decide when each Lazy is
     * computed; the order in which callers first read the fields does.
     */
    public final Lazy service423 = LazyKt.lazy(new SixteenthServiceFactory(this, 0));
    public final Lazy service424 = LazyKt.lazy(new SixteenthServiceFactory(this, 1));
    public final Lazy service425 = LazyKt.lazy(new SixteenthServiceFactory(this, 2));
    public final Lazy service426 = LazyKt.lazy(new SixteenthServiceFactory(this, 6));
    public final Lazy service427 = LazyKt.lazy(new SixteenthServiceFactory(this, 7));
    public final Lazy service428 = LazyKt.lazy(new SixteenthServiceFactory(this, 8));
    public final Lazy service429 = LazyKt.lazy(new SixteenthServiceFactory(this, 3));
    public final Lazy service430 = LazyKt.lazy(new SixteenthServiceFactory(this, 4));
    public final Lazy service431 = LazyKt.lazy(new SixteenthServiceFactory(this, 5));
    public final Lazy service432 = LazyKt.lazy(new FifteenthServiceFactory(this, 6));
    public final Lazy service433 = LazyKt.lazy(new FifteenthServiceFactory(this, 7));
    public final Lazy service434 = LazyKt.lazy(new FifteenthServiceFactory(this, 8));
    /**
     * Sixteenth runs 9 to 17 in sequence over service435 to service443, so service440 passes 14.
     * Fifteenth then continues with 9 to 14 on service444 to service449, leaving its indices 15 to
     * 29 for later entries spread through the list.
     */
    public final Lazy service435 = LazyKt.lazy(new SixteenthServiceFactory(this, 9));
    public final Lazy service436 = LazyKt.lazy(new SixteenthServiceFactory(this, 10));
    public final Lazy service437 = LazyKt.lazy(new SixteenthServiceFactory(this, 11));
    public final Lazy service438 = LazyKt.lazy(new SixteenthServiceFactory(this, 12));
    public final Lazy service439 = LazyKt.lazy(new SixteenthServiceFactory(this, 13));
    public final Lazy service440 = LazyKt.lazy(new SixteenthServiceFactory(this, 14));
    public final Lazy service441 = LazyKt.lazy(new SixteenthServiceFactory(this, 15));
    public final Lazy service442 = LazyKt.lazy(new SixteenthServiceFactory(this, 16));
    public final Lazy service443 = LazyKt.lazy(new SixteenthServiceFactory(this, 17));
    public final Lazy service444 = LazyKt.lazy(new FifteenthServiceFactory(this, 9));
    public final Lazy service445 = LazyKt.lazy(new FifteenthServiceFactory(this, 10));
    public final Lazy service446 = LazyKt.lazy(new FifteenthServiceFactory(this, 11));
    public final Lazy service447 = LazyKt.lazy(new FifteenthServiceFactory(this, 12));
    public final Lazy service448 = LazyKt.lazy(new FifteenthServiceFactory(this, 13));
    public final Lazy service449 = LazyKt.lazy(new FifteenthServiceFactory(this, 14));
    /**
     * The next Sixteenth runs are swapped again, 21 to 23 before 18 to 20, followed by 24 to 26.
     * The last three, 27 to 29, sit on service468 to service470, after Seventeenth has started.
     */
    public final Lazy service450 = LazyKt.lazy(new SixteenthServiceFactory(this, 21));
    public final Lazy service451 = LazyKt.lazy(new SixteenthServiceFactory(this, 22));
    public final Lazy service452 = LazyKt.lazy(new SixteenthServiceFactory(this, 23));
    public final Lazy service453 = LazyKt.lazy(new SixteenthServiceFactory(this, 18));
    public final Lazy service454 = LazyKt.lazy(new SixteenthServiceFactory(this, 19));
    public final Lazy service455 = LazyKt.lazy(new SixteenthServiceFactory(this, 20));
    public final Lazy service456 = LazyKt.lazy(new SixteenthServiceFactory(this, 24));
    public final Lazy service457 = LazyKt.lazy(new SixteenthServiceFactory(this, 25));
    public final Lazy service458 = LazyKt.lazy(new SixteenthServiceFactory(this, 26));
    /**
     * SeventeenthServiceFactory's indices are widely scattered: 0 to 2, 6 to 8, 3 to 5, 12 to 14,
     * 21 to 26, 18 to 20, 27 to 29, 15 to 17, and finally 9 to 11 on service504 to service506. To
     * find the field for a given Seventeenth index, search for its constructor call; for example,
     * new SeventeenthServiceFactory(this, 10) is service505.
     */
    public final Lazy service459 = LazyKt.lazy(new SeventeenthServiceFactory(this, 0));
    public final Lazy service460 = LazyKt.lazy(new SeventeenthServiceFactory(this, 1));
    public final Lazy service461 = LazyKt.lazy(new SeventeenthServiceFactory(this, 2));
    public final Lazy service462 = LazyKt.lazy(new SeventeenthServiceFactory(this, 6));
    public final Lazy service463 = LazyKt.lazy(new SeventeenthServiceFactory(this, 7));
    public final Lazy service464 = LazyKt.lazy(new SeventeenthServiceFactory(this, 8));
    public final Lazy service465 = LazyKt.lazy(new SeventeenthServiceFactory(this, 3));
    public final Lazy service466 = LazyKt.lazy(new SeventeenthServiceFactory(this, 4));
    public final Lazy service467 = LazyKt.lazy(new SeventeenthServiceFactory(this, 5));
    public final Lazy service468 = LazyKt.lazy(new SixteenthServiceFactory(this, 27));
    public final Lazy service469 = LazyKt.lazy(new SixteenthServiceFactory(this, 28));
    public final Lazy service470 = LazyKt.lazy(new SixteenthServiceFactory(this, 29));
    public final Lazy service471 = LazyKt.lazy(new SeventeenthServiceFactory(this, 12));
    public final Lazy service472 = LazyKt.lazy(new SeventeenthServiceFactory(this, 13));
    public final Lazy service473 = LazyKt.lazy(new SeventeenthServiceFactory(this, 14));
    public final Lazy service474 = LazyKt.lazy(new SeventeenthServiceFactory(this, 21));
    public final Lazy service475 = LazyKt.lazy(new SeventeenthServiceFactory(this, 22));
    public final Lazy service476 = LazyKt.lazy(new SeventeenthServiceFactory(this, 23));
    public final Lazy service477 = LazyKt.lazy(new SeventeenthServiceFactory(this, 24));
    public final Lazy service478 = LazyKt.lazy(new SeventeenthServiceFactory(this, 25));
    public final Lazy service479 = LazyKt.lazy(new SeventeenthServiceFactory(this, 26));
    /**
     * Fifteenth and EighteenthServiceFactory interleave here: Fifteenth 18 to 20, Eighteenth 3 to
     * 5, Fifteenth 21 to 23, Eighteenth 0 to 2. Like Fourteenth, Eighteenth is first used at index
     * 3 rather than 0.
     */
    public final Lazy service480 = LazyKt.lazy(new FifteenthServiceFactory(this, 18));
    public final Lazy service481 = LazyKt.lazy(new FifteenthServiceFactory(this, 19));
    public final Lazy service482 = LazyKt.lazy(new FifteenthServiceFactory(this, 20));
    public final Lazy service483 = LazyKt.lazy(new EighteenthServiceFactory(this, 3));
    public final Lazy service484 = LazyKt.lazy(new EighteenthServiceFactory(this, 4));
    public final Lazy service485 = LazyKt.lazy(new EighteenthServiceFactory(this, 5));
    public final Lazy service486 = LazyKt.lazy(new FifteenthServiceFactory(this, 21));
    public final Lazy service487 = LazyKt.lazy(new FifteenthServiceFactory(this, 22));
    public final Lazy service488 = LazyKt.lazy(new FifteenthServiceFactory(this, 23));
    public final Lazy service489 = LazyKt.lazy(new EighteenthServiceFactory(this, 0));
    public final Lazy service490 = LazyKt.lazy(new EighteenthServiceFactory(this, 1));
    public final Lazy service491 = LazyKt.lazy(new EighteenthServiceFactory(this, 2));
    public final Lazy service492 = LazyKt.lazy(new SeventeenthServiceFactory(this, 18));
    public final Lazy service493 = LazyKt.lazy(new SeventeenthServiceFactory(this, 19));
    public final Lazy service494 = LazyKt.lazy(new SeventeenthServiceFactory(this, 20));
    public final Lazy service495 = LazyKt.lazy(new SeventeenthServiceFactory(this, 27));
    public final Lazy service496 = LazyKt.lazy(new SeventeenthServiceFactory(this, 28));
    public final Lazy service497 = LazyKt.lazy(new SeventeenthServiceFactory(this, 29));
    public final Lazy service498 = LazyKt.lazy(new SeventeenthServiceFactory(this, 15));
    public final Lazy service499 = LazyKt.lazy(new SeventeenthServiceFactory(this, 16));
    public final Lazy service500 = LazyKt.lazy(new SeventeenthServiceFactory(this, 17));
    /**
     * Fifteenth 15 to 17 on service501 to service503 fills the gap left after index 14. The final
     * Fifteenth run, 24 to 29, follows on service510 to service515, after which
     * FifteenthServiceFactory is not used again.
     */
    public final Lazy service501 = LazyKt.lazy(new FifteenthServiceFactory(this, 15));
    public final Lazy service502 = LazyKt.lazy(new FifteenthServiceFactory(this, 16));
    public final Lazy service503 = LazyKt.lazy(new FifteenthServiceFactory(this, 17));
    public final Lazy service504 = LazyKt.lazy(new SeventeenthServiceFactory(this, 9));
    public final Lazy service505 = LazyKt.lazy(new SeventeenthServiceFactory(this, 10));
    public final Lazy service506 = LazyKt.lazy(new SeventeenthServiceFactory(this, 11));
    public final Lazy service507 = LazyKt.lazy(new EighteenthServiceFactory(this, 6));
    public final Lazy service508 = LazyKt.lazy(new EighteenthServiceFactory(this, 7));
    public final Lazy service509 = LazyKt.lazy(new EighteenthServiceFactory(this, 8));
    public final Lazy service510 = LazyKt.lazy(new FifteenthServiceFactory(this, 24));
    public final Lazy service511 = LazyKt.lazy(new FifteenthServiceFactory(this, 25));
    public final Lazy service512 = LazyKt.lazy(new FifteenthServiceFactory(this, 26));
    public final Lazy service513 = LazyKt.lazy(new FifteenthServiceFactory(this, 27));
    public final Lazy service514 = LazyKt.lazy(new FifteenthServiceFactory(this, 28));
    public final Lazy service515 = LazyKt.lazy(new FifteenthServiceFactory(this, 29));
    /**
     * Eighteenth shows the swapped pattern again, 12 to 14 before 9 to 11. It then runs 15 to 26
     * straight through service522 to service533, where the index is the field number minus 507, so
     * service530 passes 23.
     */
    public final Lazy service516 = LazyKt.lazy(new EighteenthServiceFactory(this, 12));
    public final Lazy service517 = LazyKt.lazy(new EighteenthServiceFactory(this, 13));
    public final Lazy service518 = LazyKt.lazy(new EighteenthServiceFactory(this, 14));
    public final Lazy service519 = LazyKt.lazy(new EighteenthServiceFactory(this, 9));
    public final Lazy service520 = LazyKt.lazy(new EighteenthServiceFactory(this, 10));
    public final Lazy service521 = LazyKt.lazy(new EighteenthServiceFactory(this, 11));
    public final Lazy service522 = LazyKt.lazy(new EighteenthServiceFactory(this, 15));
    public final Lazy service523 = LazyKt.lazy(new EighteenthServiceFactory(this, 16));
    public final Lazy service524 = LazyKt.lazy(new EighteenthServiceFactory(this, 17));
    public final Lazy service525 = LazyKt.lazy(new EighteenthServiceFactory(this, 18));
    public final Lazy service526 = LazyKt.lazy(new EighteenthServiceFactory(this, 19));
    public final Lazy service527 = LazyKt.lazy(new EighteenthServiceFactory(this, 20));
    public final Lazy service528 = LazyKt.lazy(new EighteenthServiceFactory(this, 21));
    public final Lazy service529 = LazyKt.lazy(new EighteenthServiceFactory(this, 22));
    public final Lazy service530 = LazyKt.lazy(new EighteenthServiceFactory(this, 23));
    public final Lazy service531 = LazyKt.lazy(new EighteenthServiceFactory(this, 24));
    public final Lazy service532 = LazyKt.lazy(new EighteenthServiceFactory(this, 25));
    public final Lazy service533 = LazyKt.lazy(new EighteenthServiceFactory(this, 26));
    /**
     * NineteenthServiceFactory and TwentiethServiceFactory both start at index 0 here, with three
     * entries each. Eighteenth's last three indices, 27 to 29, sit between those and the next
     * Nineteenth run, which passes 3 to 8 on service543 to service548.
     */
    public final Lazy service534 = LazyKt.lazy(new NineteenthServiceFactory(this, 0));
    public final Lazy service535 = LazyKt.lazy(new NineteenthServiceFactory(this, 1));
    public final Lazy service536 = LazyKt.lazy(new NineteenthServiceFactory(this, 2));
    public final Lazy service537 = LazyKt.lazy(new TwentiethServiceFactory(this, 0));
    public final Lazy service538 = LazyKt.lazy(new TwentiethServiceFactory(this, 1));
    public final Lazy service539 = LazyKt.lazy(new TwentiethServiceFactory(this, 2));
    public final Lazy service540 = LazyKt.lazy(new EighteenthServiceFactory(this, 27));
    public final Lazy service541 = LazyKt.lazy(new EighteenthServiceFactory(this, 28));
    public final Lazy service542 = LazyKt.lazy(new EighteenthServiceFactory(this, 29));
    public final Lazy service543 = LazyKt.lazy(new NineteenthServiceFactory(this, 3));
    public final Lazy service544 = LazyKt.lazy(new NineteenthServiceFactory(this, 4));
    public final Lazy service545 = LazyKt.lazy(new NineteenthServiceFactory(this, 5));
    public final Lazy service546 = LazyKt.lazy(new NineteenthServiceFactory(this, 6));
    public final Lazy service547 = LazyKt.lazy(new NineteenthServiceFactory(this, 7));
    public final Lazy service548 = LazyKt.lazy(new NineteenthServiceFactory(this, 8));
    /**
     * service549 to service551 pass TenthServiceFactory indices 15 to 17, the only Tenth entries
     * outside its earlier area from service264 to service317. Each of the three still gets its own
     * factory object and its own Lazy, like every other field.
     */
    public final Lazy service549 = LazyKt.lazy(new TenthServiceFactory(this, 15));
    public final Lazy service550 = LazyKt.lazy(new TenthServiceFactory(this, 16));
    public final Lazy service551 = LazyKt.lazy(new TenthServiceFactory(this, 17));
    /**
     * Twentieth runs from index 3 on service552 to index 23 on service572. Across these twenty-one
     * fields the index is the field number minus 549, so service560 passes 11.
     */
    public final Lazy service552 = LazyKt.lazy(new TwentiethServiceFactory(this, 3));
    public final Lazy service553 = LazyKt.lazy(new TwentiethServiceFactory(this, 4));
    public final Lazy service554 = LazyKt.lazy(new TwentiethServiceFactory(this, 5));
    public final Lazy service555 = LazyKt.lazy(new TwentiethServiceFactory(this, 6));
    public final Lazy service556 = LazyKt.lazy(new TwentiethServiceFactory(this, 7));
    public final Lazy service557 = LazyKt.lazy(new TwentiethServiceFactory(this, 8));
    public final Lazy service558 = LazyKt.lazy(new TwentiethServiceFactory(this, 9));
    public final Lazy service559 = LazyKt.lazy(new TwentiethServiceFactory(this, 10));
    public final Lazy service560 = LazyKt.lazy(new TwentiethServiceFactory(this, 11));
    public final Lazy service561 = LazyKt.lazy(new TwentiethServiceFactory(this, 12));
    public final Lazy service562 = LazyKt.lazy(new TwentiethServiceFactory(this, 13));
    public final Lazy service563 = LazyKt.lazy(new TwentiethServiceFactory(this, 14));
    public final Lazy service564 = LazyKt.lazy(new TwentiethServiceFactory(this, 15));
    public final Lazy service565 = LazyKt.lazy(new TwentiethServiceFactory(this, 16));
    public final Lazy service566 = LazyKt.lazy(new TwentiethServiceFactory(this, 17));
    public final Lazy service567 = LazyKt.lazy(new TwentiethServiceFactory(this, 18));
    public final Lazy service568 = LazyKt.lazy(new TwentiethServiceFactory(this, 19));
    public final Lazy service569 = LazyKt.lazy(new TwentiethServiceFactory(this, 20));
    public final Lazy service570 = LazyKt.lazy(new TwentiethServiceFactory(this, 21));
    public final Lazy service571 = LazyKt.lazy(new TwentiethServiceFactory(this, 22));
    public final Lazy service572 = LazyKt.lazy(new TwentiethServiceFactory(this, 23));
    /**
     * Nineteenth's highest index in the list is 11, passed by service575, so
     * NineteenthServiceFactory receives only indices 0 to 11, where most other classes receive 0
     * to 29. Twentieth then closes with 24 to 29 on service576 to service581.
     */
    public final Lazy service573 = LazyKt.lazy(new NineteenthServiceFactory(this, 9));
    public final Lazy service574 = LazyKt.lazy(new NineteenthServiceFactory(this, 10));
    public final Lazy service575 = LazyKt.lazy(new NineteenthServiceFactory(this, 11));
    public final Lazy service576 = LazyKt.lazy(new TwentiethServiceFactory(this, 24));
    public final Lazy service577 = LazyKt.lazy(new TwentiethServiceFactory(this, 25));
    public final Lazy service578 = LazyKt.lazy(new TwentiethServiceFactory(this, 26));
    public final Lazy service579 = LazyKt.lazy(new TwentiethServiceFactory(this, 27));
    public final Lazy service580 = LazyKt.lazy(new TwentiethServiceFactory(this, 28));
    public final Lazy service581 = LazyKt.lazy(new TwentiethServiceFactory(this, 29));
    /**
     * TwentyFirstServiceFactory supplies the final nine entries, service582 to service590, with
     * indices 0 to 8 in order, so here the index is the field number minus 582. It receives no
     * index above 8 anywhere in the list.
     */
    public final Lazy service582 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 0));
    public final Lazy service583 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 1));
    public final Lazy service584 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 2));
    public final Lazy service585 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 3));
    public final Lazy service586 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 4));
    public final Lazy service587 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 5));
    public final Lazy service588 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 6));
    public final Lazy service589 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 7));
    /**
     * service590 is the last field and passes TwentyFirst index 8. Each field added below it adds
     * one more eager Lazy and factory allocation to every registry construction, while its
     * computation still waits for its first read.
     */
    public final Lazy service590 = LazyKt.lazy(new TwentyFirstServiceFactory(this, 8));
}
