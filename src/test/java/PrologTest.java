/*
 * Drives two window front ends by reflection: each check launches a window, fills its clause area
 * once, then for each question types it, fires the Run button's first listener and compares the
 * output text, so every question in one call runs against the same clauses.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.TextComponent;
import java.lang.reflect.Field;
import org.junit.Test;

public class PrologTest{
	static final String FAM = "p(tom, bob).\np(bob, ann).\np(bob, pat).\ng(X, Z) :- p(X, Y), p(Y, Z).";

	/**
	 * Only fields declared on o's own class are found, not inherited ones.
	 */
	static Object get(Object o, String n) throws Exception{
		Field f = o.getClass().getDeclaredField(n);
		f.setAccessible(true);
		return f.get(o);
	}
	/** Launches the window, types the clauses and each question, presses Run and checks the Answer. */
	static void check(Object w, String clauses, String... qa) throws Exception{
		w.getClass().getMethod("launch").invoke(w);
		((TextComponent)get(w, "ta")).setText(clauses);
		// qa alternates question and expected answer, so it must have even length.
		for (int i = 0; i < qa.length; i += 2){
			((TextComponent)get(w, "txtInput")).setText(qa[i]);
			((Button)get(w, "btnRun")).getActionListeners()[0].actionPerformed(null);
			assertEquals(qa[i + 1], ((TextComponent)get(w, "txtOutput")).getText());
		}
	}
	@Test public void jprologAnswers() throws Exception{
		check(new JProlog(), FAM, "g(tom, W).", "answer 1 :\nW = ann\n\nanswer 2 :\nW = pat");
	}
	@Test public void javaprologAnswers() throws Exception{
		check(new JavaProlog(), FAM, "g(tom, W).", "W = ann ; W = pat", "p(ann, tom).", "NO");
	}
	@Test public void rules() throws Exception{
		check(new JavaProlog(), "m(X,[X|_]).\nm(X,[_|T]) :- m(X,T).\nf(X) :- (m(X,[1,2,3]), X > 1, ! ; X = 9).\nf(0).\nl([],0).\nl([_|T],N) :- l(T,M), N is M+1.",
			"m(X,[a,b]), !.", "X = a", "f(X).", "X = 2", "m(X,[a,b,c]), \\+ X = a.", "X = b ; X = c", "a \\= b, 1 =< 2, 3 =\\= 4.", "YES",
			"l([a,b],N).", "N = 2", "X is 7 mod -2 * 3 - 10 / 4 - 1.", "X = -6", "L = [1|[2|_]].", "L = [1,2|_]");
	}
	@Test public void errors() throws Exception{
		check(new JavaProlog(), "", "X is Y + 1.", "Error pada input", "q.", "Error pada input", "p(tom", "ERROR");
		// p(a) lacks its dot, so the expected error names that line.
		check(new JavaProlog(), "p(a)\n\np(b).", "p(X).", "Error pada baris: p(a)");
	}
}
