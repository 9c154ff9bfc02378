/*
 * Checks GrphView against its page through one window shared by every test. Each test rebuilds the
 * example graph on the FX thread, then queries the page's cy object by script to see the result.
 */
package fr.inria.kairos.timesquare.grph.viewer;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;

import javafx.application.Platform;
import org.junit.*;

public class GrphViewTest {

	static GrphView view;

	@BeforeClass
	public static void show() {
		CompletableFuture<GrphView> shown = new CompletableFuture<>();
		Platform.startup(() -> GrphViewExample.show(shown::complete));
		// If the page does not load within 30 seconds, join throws and the whole class fails.
		view = shown.orTimeout(30, TimeUnit.SECONDS).join();
	}

	static void onGraph(Runnable job) {
		// Platform::runLater is the executor, so the job runs on the FX thread; join blocks the
		// test until it ends and rethrows any failed assertion.
		CompletableFuture.runAsync(() -> {
			// Clearing first gives each test the same three nodes and two edges, whatever order
			// the tests run in.
			view.clearAll();
			GrphViewExample.addGraph(view);
			job.run();
		}, Platform::runLater).join();
	}

	/**
	 * executeScript needs the FX thread, so call this only inside onGraph jobs; integral
	 * JavaScript numbers come back as Integer.
	 */
	static Object js(String script) {
		return view.engine.executeScript(script);
	}

	static Object ids(String selector) {
		// The selector sits inside single quotes; the result is the matching ids joined by commas,
		// or an empty string when nothing matches.
		return js("cy.$('" + selector + "').map(e => e.id()).join()");
	}

	@Test
	public void buildsReadsAndRemoves() {
		onGraph(() -> {
			assertEquals("a", view.getSource("ab"));
			assertEquals("c", view.getTarget("bc"));
			assertTrue(view.isNode("a") && !view.isNode("ab"));
			assertEquals("ab", ids(".directedtrue"));
			assertEquals("bc", ids(".directedfalse"));
			assertEquals(4, view.searchIndex("bc"));
			assertEquals("b", view.searchName(1));
			assertEquals("ab", view.searchName(3));
			view.remove("b");
			// Removing b also drops both edges that touch it.
			assertEquals("a,c", ids("*"));
			view.clearAll();
			assertEquals("", ids("*"));
		});
	}

	@Test
	public void layouts() {
		// Counts distinct node positions, so 3 means no two nodes overlap.
		String places = "new Set(cy.nodes().map(n => JSON.stringify(n.position()))).size";
		onGraph(() -> {
			view.layout("grid");
			assertEquals(3, js(places));
			// Stacking every node at the origin lets the next count of 3 show that layoutRun moved
			// them apart.
			js("cy.nodes().position({x: 0, y: 0})");
			view.setLayout("circle");
			assertEquals(3, view.layoutRun());
			assertEquals(3, js(places));
		});
	}

	@Test
	public void classesAndSelection() {
		onGraph(() -> {
			view.addClass("a", "hot");
			view.addClass("ab", "hot");
			view.removeClass("a", "hot");
			assertEquals("ab", ids(".hot"));
			view.removeAll("hot");
			assertEquals("", ids(".hot"));
			view.selectElements(new ArrayList<>(List.of("a", "ab")));
			view.unSelectElements(new ArrayList<>(List.of("a")));
			assertEquals("ab", ids(":selected"));
			view.unselectAll();
			assertEquals("", ids(":selected"));
		});
	}
}
