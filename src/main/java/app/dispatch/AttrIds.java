/*
 * Holds fixed int arrays of attribute ids, each filled once in the static block; some entries are
 * named R.attr or android.R.attr constants and the rest are literal values. A value is found by
 * its position in one array, so the order of entries matters as much as the ids.
 */
package app.dispatch;

import com.ub.onlinetours.R;

/**
 * Styleable attribute id arrays.
 */
public abstract class AttrIds {
    public static final int[] attrGroupA;
    public static final int[] attrGroupB;
    public static final int[] attrGroupC;
    public static final int[] attrGroupD;
    public static final int[] attrGroupE;
    public static final int[] attrGroupF;
    public static final int[] attrGroupG;
    public static final int[] attrGroupH;
    public static final int[] attrGroupI;
    public static final int[] attrGroupJ;
    public static final int[] attrGroupK;
    public static final int[] attrGroupL;
    public static final int[] attrGroupM;
    public static final int[] attrGroupN;
    public static final int[] attrGroupO;
    public static final int[] attrGroupP;
    static {
        // attrGroupA has five entries, with enabled at index 0 and text at index 4; its four
        // shared ids reappear in attrGroupG at other positions, where text is index 5.
        attrGroupA = new int[]{R.attr.enabled, 2130969409, R.attr.rightIcon, 2130969858, R.attr.text};
        attrGroupB = new int[]{2130968695, 2130968696, 2130968699, 2130968700, 2130968702, 2130968703,
                2130968704, 2130968705, 2130968706, 2130968987, 2130969013, 2130969147, 2130969210,
                2130969410, 2130969411, 2130969412, 2130969413, 2130969534, 2130969535, 2130969546,
                2130969547, 2130969674, 2130969721, 2130969722, 2130969723, 2130969724, 2130969758,
                2130969921, 2130970070};
        // attrGroupC leads with the platform's android.R.attr.gravity at index 0, and its ten app
        // ids follow from index 1.
        attrGroupC = new int[]{android.R.attr.gravity, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
                2130969153, 2130969154, 2130969155, 2130969300, 2130969420};
        // Ids are shared across arrays but their indices are not. For example, R.attr.enabled is index
        // 0 in attrGroupA but index 1 in attrGroupD, so an index only holds for the array it was
        // read with.
        attrGroupD = new int[]{R.attr.description, R.attr.enabled, R.attr.errorText, R.attr.hideOnFocus, 2130969274, R.attr.labelText,
                2130969409, R.attr.required, R.attr.rightIcon, R.attr.text};
        // attrGroupE holds every id of attrGroupD plus placeholder, showRightIcon and one more
        // literal, which shifts later indices: required is index 7 in attrGroupD but 9 here.
        attrGroupE = new int[]{R.attr.description, R.attr.enabled, R.attr.errorText, R.attr.hideOnFocus, 2130969274, R.attr.labelText,
                2130969409, R.attr.placeholder, 2130969676, R.attr.required, R.attr.rightIcon, R.attr.showRightIcon, R.attr.text};
        // attrGroupF is exactly the named constants of attrGroupE in the same order, without its
        // literals, so its ten entries end with text at index 9.
        attrGroupF = new int[]{R.attr.description, R.attr.enabled, R.attr.errorText, R.attr.hideOnFocus, R.attr.labelText, R.attr.placeholder,
                R.attr.required, R.attr.rightIcon, R.attr.showRightIcon, R.attr.text};
        attrGroupG = new int[]{R.attr.enabled, 2130969409, R.attr.rightIcon, 2130969856, 2130969932, R.attr.text, 2130970174};
        // attrGroupH and attrGroupJ each have a single entry, so 0 is the only valid index into
        // them.
        attrGroupH = new int[]{2130968980};
        // attrGroupI also leads with a platform attribute, android.R.attr.textColor at index 0,
        // and shares 2130968702 with attrGroupB at index 4 in both.
        attrGroupI = new int[]{android.R.attr.textColor, 2130968694, 2130968697, 2130968698, 2130968702, 2130968707,
                2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968751,
                2130968752, 2130968753, 2130968754, 2130968755, 2130969218, 2130969231, 2130969232,
                2130969414, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628,
                2130969629, 2130969630, 2130970043, 2130970237};
        attrGroupJ = new int[]{2130969526};
        attrGroupK = new int[]{2130969055, 2130969059, 2130969714};
        // attrGroupL, attrGroupN and attrGroupP are runs of consecutive values, so entry i is the
        // first entry plus i; for example, index 3 of attrGroupL is 2130969796.
        attrGroupL = new int[]{2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798,
                2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805,
                2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812,
                2130969813, 2130969814};
        attrGroupM = new int[]{2130968811, 2130968942, 2130968943};
        attrGroupN = new int[]{2130970141, 2130970142, 2130970143, 2130970144, 2130970145, 2130970146,
                2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152, 2130970153,
                2130970154, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160,
                2130970161, 2130970162, 2130970163, 2130970164, 2130970165, 2130970166, 2130970167,
                2130970168, 2130970169, 2130970170, 2130970171, 2130970172};
        attrGroupO = new int[]{2130969047, 2130969048, 2130969049, 2130969143, 2130969144, 2130969145,
                2130969146, 2130969467, 2130969761, 2130969762, 2130970184};
        attrGroupP = new int[]{2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970219,
                2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226,
                2130970227, 2130970228, 2130970229, 2130970230, 2130970231, 2130970232, 2130970233,
                2130970234, 2130970235, 2130970236};
    }
}
