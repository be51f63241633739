/*
 * Translates an integer turn code into the drawable resource id of its icon. A static table is
 * filled once when the class loads and is only read afterwards, by getIconResId. That method
 * returns R.drawable.f3 for any code with no entry. Codes 1 through 72 each have an entry, as do
 * 999 and 1000 to 1003.
 */
package app.bluetooth;

import cn.pridedex.phonemirrorBox.R;

import java.util.HashMap;
import java.util.Map;

public class TurnIconMapper {
    /**
     * Keys are turn codes and values are drawable ids. Each key is put only once, so insertion
     * order has no effect, but several keys share a drawable.
     */
    private static final Map<Integer, Integer> iconMap = new HashMap<>();
    
    static {
        // 初始化图标映射
        iconMap.put(1, R.drawable.f3);
        iconMap.put(2, R.drawable.ge);
        iconMap.put(3, R.drawable.gi);
        iconMap.put(4, R.drawable.gg);
        iconMap.put(5, R.drawable.gk);
        iconMap.put(6, R.drawable.gf);
        iconMap.put(7, R.drawable.gj);
        iconMap.put(8, R.drawable.gh);
        iconMap.put(19, R.drawable.gl);
        iconMap.put(9, R.drawable.gm);
        iconMap.put(10, R.drawable.gz);
        iconMap.put(15, R.drawable.go);
        iconMap.put(13, R.drawable.gx);
        iconMap.put(14, R.drawable.gy);
        iconMap.put(11, R.drawable.gu);
        iconMap.put(12, R.drawable.gw);
        iconMap.put(17, R.drawable.gt);
        iconMap.put(18, R.drawable.gv);
        // Codes 1000 to 1003 sit outside the contiguous 1 to 72 range and each has a drawable of
        // its own.
        iconMap.put(1000, R.drawable.gr);
        iconMap.put(1001, R.drawable.gq);
        iconMap.put(1002, R.drawable.gp);
        iconMap.put(1003, R.drawable.gs);
        iconMap.put(20, R.drawable.f5);
        iconMap.put(22, R.drawable.fp);
        iconMap.put(21, R.drawable.ft);
        iconMap.put(16, R.drawable.f4);
        iconMap.put(31, R.drawable.f7);
        iconMap.put(23, R.drawable.f8);
        iconMap.put(32, R.drawable.f9);
        iconMap.put(24, R.drawable.f_);
        iconMap.put(33, R.drawable.fa);
        iconMap.put(25, R.drawable.fb);
        iconMap.put(34, R.drawable.fc);
        iconMap.put(26, R.drawable.fd);
        iconMap.put(35, R.drawable.fe);
        iconMap.put(27, R.drawable.ff);
        iconMap.put(36, R.drawable.fg);
        iconMap.put(28, R.drawable.fh);
        iconMap.put(37, R.drawable.fi);
        iconMap.put(29, R.drawable.fj);
        iconMap.put(38, R.drawable.fk);
        iconMap.put(30, R.drawable.fl);
        iconMap.put(39, R.drawable.fn);
        iconMap.put(40, R.drawable.f1);
        iconMap.put(41, R.drawable.fr);
        iconMap.put(42, R.drawable.f2);
        iconMap.put(44, R.drawable.fm);
        // Code 45 reuses the drawable of 39, just as 49 reuses 41, 47 reuses 22 and 51 reuses 21.
        iconMap.put(45, R.drawable.fn);
        iconMap.put(46, R.drawable.fo);
        iconMap.put(47, R.drawable.fp);
        iconMap.put(48, R.drawable.fq);
        iconMap.put(49, R.drawable.fr);
        iconMap.put(50, R.drawable.fs);
        iconMap.put(51, R.drawable.ft);
        iconMap.put(43, R.drawable.f6);
        iconMap.put(52, R.drawable.fu);
        iconMap.put(53, R.drawable.g1);
        iconMap.put(54, R.drawable.g8);
        iconMap.put(55, R.drawable.fv);
        iconMap.put(56, R.drawable.g2);
        iconMap.put(57, R.drawable.g9);
        iconMap.put(58, R.drawable.fw);
        iconMap.put(59, R.drawable.g3);
        iconMap.put(60, R.drawable.g_);
        iconMap.put(61, R.drawable.fx);
        iconMap.put(62, R.drawable.g4);
        iconMap.put(63, R.drawable.ga);
        iconMap.put(64, R.drawable.fy);
        iconMap.put(65, R.drawable.g5);
        iconMap.put(66, R.drawable.gb);
        iconMap.put(67, R.drawable.fz);
        iconMap.put(68, R.drawable.g6);
        iconMap.put(69, R.drawable.gc);
        iconMap.put(70, R.drawable.g0);
        iconMap.put(71, R.drawable.g7);
        iconMap.put(72, R.drawable.gd);
        // 999 maps to the same drawable as code 1 and the fallback, so its icon looks identical to
        // that of an unknown code.
        iconMap.put(999, R.drawable.f3);
    }

    /**
     * Looks up the code directly. For example, getIconResId(7) returns R.drawable.gj, while
     * getIconResId(0) or getIconResId(73) finds null and returns R.drawable.f3.
     */
    public static int getIconResId(int turnId) {
        Integer resId = iconMap.get(turnId);
        // The null check is needed because unboxing a missing entry into the int return value
        // would throw a NullPointerException.
        return resId != null ? resId : R.drawable.f3;
    }
}
