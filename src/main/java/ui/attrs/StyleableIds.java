/*
 * Holds twenty-nine numbered int arrays and an empty calendar array as public static constants,
 * each numbered array set by its own static block when the class is initialized. The class is
 * abstract and declares only these static fields. Every array lists its values in ascending order,
 * and many values recur across arrays, so changing a shared value may mean changing each array
 * that holds it.
 */
package ui.attrs;

public abstract class StyleableIds {

  /**
   * final fixes only the reference; elements can still be written through it. Twenty-seven values,
   * positions 0 to 26.
   */
  public static final int[] groupIds01;

  static {
    // Static blocks run once, in source order; none reads another array, so that order does not
    // affect any value.
    groupIds01 = new int[]{ 2130968684, 2130968696, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130969219, 2130969220, 2130969290, 2130969481, 2130969485, 2130969565, 2130969567, 2130969987, 2130969988 };
  }

  public static final int[] groupIds02;

  static {
    // Its first five values are also the first five of groupIds23.
    groupIds02 = new int[]{ 16843039, 16843040, 16843840, 2130968704, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737, 2130968738, 2130969192, 2130969417, 2130969418, 2130969419, 2130969579, 2130969581, 2130969582, 2130969586, 2130969692, 2130969700, 2130969704 };
  }

  public static final int[] groupIds03;

  static {
    // Forty-two values, second in size only to groupIds28.
    groupIds03 = new int[]{ 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968805, 2130968806, 2130968810, 2130968811, 2130968814, 2130968815, 2130968816, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968829, 2130968830, 2130968831, 2130968833, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130969092, 2130969209, 2130969223, 2130969227, 2130969667, 2130969692, 2130969700, 2130969709, 2130969885, 2130969900 };
  }

  public static final int[] groupIds04;

  static {
    groupIds04 = new int[]{ 2130968845, 2130968848 };
  }

  public static final int[] groupIds05;

  static {
    groupIds05 = new int[]{ 2130968846, 2130969459, 2130969690 };
  }

  public static final int[] groupIds06;

  static {
    groupIds06 = new int[]{ 2130968727, 2130968728 };
  }

  public static final int[] groupIds07;

  static {
    // Its only value is also the first value of groupIds06.
    groupIds07 = new int[]{ 2130968727 };
  }

  public static final int[] groupIds08;

  static {
    groupIds08 = new int[]{ 16843017, 16843264, 2130969189 };
  }

  public static final int[] groupIds09;

  static {
    groupIds09 = new int[]{ 16843296, 16843916, 2130969068, 2130969716, 2130969717, 2130969718, 2130969719 };
  }

  public static final int[] groupIds10;

  static {
    groupIds10 = new int[]{ 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968704, 2130968705, 2130968965, 2130969076, 2130969222, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969667, 2130969692, 2130969700, 2130969784, 2130969785, 2130969946 };
  }

  public static final int[] groupIds11;

  static {
    // Starts with the same value as groupIds28.
    groupIds11 = new int[]{ 16842766, 2130968803, 2130969689, 2130969722 };
  }

  public static final int[] groupIds12;

  static {
    groupIds12 = new int[]{ 16843277, 2130968704, 2130969026, 2130969027, 2130969028, 2130969029, 2130969563, 2130969651, 2130970013, 2130970014, 2130970015 };
  }

  public static final int[] groupIds13;

  static {
    // Its first four values also sit at positions 1 to 4 of groupIds10.
    groupIds13 = new int[]{ 16843191, 16843192, 16843193, 16843194, 2130969255, 2130969267, 2130969268, 2130969275, 2130969276, 2130969281 };
  }

  public static final int[] groupIds14;

  static {
    groupIds14 = new int[]{ 16843015, 2130968767, 2130968769, 2130968771, 2130968772, 2130968777, 2130968797, 2130968812, 2130969094, 2130969101, 2130969985 };
  }

  public static final int[] groupIds15;

  static {
    // Both values also appear in groupIds14, at positions 5 and 10.
    groupIds15 = new int[]{ 2130968777, 2130969985 };
  }

  public static final int[] groupIds16;

  static {
    // This pair also ends groupIds23 and groupIds24 and appears inside groupIds02, groupIds03,
    // groupIds10 and groupIds28.
    groupIds16 = new int[]{ 2130969692, 2130969700 };
  }

  public static final int[] groupIds17;

  static {
    groupIds17 = new int[]{ 16843958, 16844159, 2130969371 };
  }

  public static final int[] groupIds18;

  static {
    // Differs from groupIds17 only in its first value.
    groupIds18 = new int[]{ 16842804, 16844159, 2130969371 };
  }

  public static final int[] groupIds19;

  static {
    groupIds19 = new int[]{ 2130969392, 2130969394, 2130969555, 2130969793, 2130969932 };
  }

  public static final int[] groupIds20;

  static {
    // Its only value is also the middle value of groupIds05.
    groupIds20 = new int[]{ 2130969459 };
  }

  public static final int[] groupIds21;

  static {
    groupIds21 = new int[]{ 2130968734 };
  }

  public static final int[] groupIds22;

  static {
    // Consecutive values except that 2130968965 is skipped; that value appears in groupIds10.
    groupIds22 = new int[]{ 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970 };
  }

  public static final int[] groupIds23;

  static {
    groupIds23 = new int[]{ 16843039, 16843040, 16843840, 2130968704, 2130968729, 2130968959, 2130969692, 2130969700 };
  }

  public static final int[] groupIds24;

  static {
    groupIds24 = new int[]{ 16843039, 2130968613, 2130968675, 2130968701, 2130968704, 2130968705, 2130969076, 2130969479, 2130969692, 2130969700 };
  }

  public static final int[] groupIds25;

  static {
    // Twenty-seven values, consecutive up to 2130969827, then skipping 2130969828 and 2130969831.
    groupIds25 = new int[]{ 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969829, 2130969830, 2130969832, 2130969833, 2130969834 };
  }

  public static final int[] groupIds26;

  static {
    groupIds26 = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969176, 2130969185, 2130969840, 2130969895 };
  }

  public static final int[] groupIds27;

  static {
    groupIds27 = new int[]{ 2130969890 };
  }

  public static final int[] groupIds28;

  static {
    // The largest array here, 74 values at positions 0 to 73.
    groupIds28 = new int[]{ 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130969011, 2130969012, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969102, 2130969103, 2130969107, 2130969204, 2130969205, 2130969206, 2130969207, 2130969213, 2130969214, 2130969215, 2130969216, 2130969590, 2130969591, 2130969592, 2130969593, 2130969594, 2130969621, 2130969622, 2130969623, 2130969635, 2130969636, 2130969637, 2130969692, 2130969700, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969797, 2130969798, 2130969799 };
  }

  public static final int[] groupIds29;

  static {
    // Its first value is also the first of groupIds03 and groupIds18.
    groupIds29 = new int[]{ 16842804, 2130969090, 2130969091 };
  }


  /** Attributes read from the calendar style; no calendar view ships here, so it lists none. */
  public static final int[] calendar = {};
}
