/*
 * A JavaFX pane holding one WebView, which starts loading the grph.html resource beside this class
 * when built.
 */
package fr.inria.kairos.timesquare.grph.viewer;

import javafx.scene.layout.StackPane;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

public class GrphWebEngine extends StackPane {

	WebView view = new WebView();
	public WebEngine webEngine = view.getEngine();

	public GrphWebEngine() {
		getChildren().add(view);
		webEngine.load(getClass().getResource("grph.html").toString());
	}
}
