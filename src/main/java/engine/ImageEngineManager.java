package engine;

/**
 * Holds the one ImageEngine that the chat toolbar's adapters load pictures with.
 */
public class ImageEngineManager {

    private static final ImageEngineManager INSTANCE = new ImageEngineManager();

    private ImageEngine engine;

    public static ImageEngineManager getInstance() {
        return INSTANCE;
    }

    public void setImageEngine(ImageEngine engine) {
        this.engine = engine;
    }

    public ImageEngine getEngine() {
        return engine;
    }
}
