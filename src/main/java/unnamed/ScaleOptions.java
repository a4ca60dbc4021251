/*
 * Each option returns a ScaleOptions, so scale choices can be chained in one expression.
 */
package unnamed;

/**
 * How a request scales its image into the view.
 */
public interface ScaleOptions {
    ScaleOptions fitCenter();

    ScaleOptions centerCrop();
}
