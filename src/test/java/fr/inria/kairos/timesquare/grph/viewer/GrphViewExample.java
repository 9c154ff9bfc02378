/*
 * Test helpers that open a GrphView in its own window and fill it with a small fixed graph. The
 * helpers rely on the page having finished loading before any graph calls are made.
 */
package fr.inria.kairos.timesquare.grph.viewer;

import java.util.function.Consumer;

import javafx.application.Platform;
import javafx.concurrent.Worker.State;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class GrphViewExample {

	static void show(Consumer<GrphView> loaded) {
		GrphView view = new GrphView();
		Stage stage = new Stage();
		stage.setScene(new Scene(view.internalView));
		stage.show();
		// The callback runs only once the page's load worker reports SUCCEEDED, and again on any
		// later successful load.
		view.engine.getLoadWorker().stateProperty().addListener((o, old, state) -> {
			if (state == State.SUCCEEDED)
				loaded.accept(view);
		});
	}

	static void addGraph(GrphView view) {
		view.addNode("a", 0);
		view.addNode("b", 1);
		view.addNode("c", 2);
		// The trailing integers are the indices searchIndex and searchName read back (ab is 3, bc
		// is 4); the boolean picks the directedtrue or directedfalse class.
		view.addEdge("ab", "directed", "a", "b", true, 3);
		view.addEdge("bc", "undirected", "b", "c", false, 4);
	}

	public static void main(String[] args) {
		// Platform.startup may be called only once per JVM.
		Platform.startup(() -> show(view -> {
			addGraph(view);
			view.layout("circle");
		}));
	}
}
