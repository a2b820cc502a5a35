/*
 * Holds parsed composition data and answers queries on it: a duration from k, l and m, a font
 * lookup in f by name, and warnings gathered in b.
 */
package j.b.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class d {

	public final s a = new s();

	public final HashSet<String> b = new HashSet<>();

	public Map<String, List<j.b.a.z.l.e>> c_3;
	public Map<String, j.b.a.z.c> e;

	public b0.e.i<j.b.a.z.d> g;
	public List<j.b.a.z.h> f;
	public List<j.b.a.z.l.e> i;
	public b0.e.e<j.b.a.z.l.e> h;
	public Map<String, k> d;
	public Rect j_3;

	public float k;
	public float l;
	public float m;
	public boolean n;

	public int o = 0;

	public void a(String warning) {
		j.b.a.c0.c.b(warning);
		b.add(warning);
	}

	public float b() {
		// Divides l - k by m and multiplies by 1000, then truncates through long. For example, a
		// span of 45 with m 30 gives 1500. With m 0, the cast turns infinity into Long.MAX_VALUE
		// and NaN into 0.
		return (long) (c() / m * 1000.0F);
	}

	public float c() {
		return l - k;
	}

	public j.b.a.z.h d(String fontName) {
		int count = f.size();
		for (int index = 0; index < count; index++) {
			j.b.a.z.h font = f.get(index);
				// Matching ignores case and also accepts a stored name ending in a carriage
				// return, compared without that character. The first match wins, and no match
				// returns null.
				if (font.a.equalsIgnoreCase(fontName) || (font.a.endsWith("\r") && font.a.substring(0, font.a.length() - 1).equalsIgnoreCase(fontName))) {
							return font;
				}
		}
		return null;
	}

	public j.b.a.z.l.e e(long id) {
		return h.k(id, null);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("LottieComposition:\n");
		for (j.b.a.z.l.e layer : i) {
			sb.append(layer.a("\t"));
		}
		return sb.toString();
	}

}
