package lib.system.Texture;

/**
 * Exponential ease-in: slow at first, fast at the end.
 */
public class EasingExpoIn {

    public float ease(float t) {
        return t <= 0.0f ? 0.0f : (float) Math.pow(2.0, 10.0 * (t - 1.0));
    }
}
