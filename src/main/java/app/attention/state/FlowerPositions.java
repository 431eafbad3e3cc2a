/*
 * Builds the fixed table of eight placements that FlowerLayer lays out in every column; a()
 * returns a new array on each call.
 */
package app.attention.state;

public final class FlowerPositions extends b1.t.c.k implements b1.t.b.a {
    public static final FlowerPositions INSTANCE = new FlowerPositions();

    // Positions as fractions of the screen width and height.
    @Override
    public Object a() {
        // The yPos values run from 0.5733 to 0.7933, and every entry except the 0.5733 one reaches
        // FlowerLayer's 0.6 elevation threshold.
        return new FlowerLayer.Flower[]{new FlowerLayer.Flower(0.0532F, 0.692F, false),
                new FlowerLayer.Flower(0.1964F, 0.7933F, true), new FlowerLayer.Flower(0.3261F, 0.76F, false),
                new FlowerLayer.Flower(0.5225F, 0.7227F, true), new FlowerLayer.Flower(0.6574F, 0.796F, true),
                new FlowerLayer.Flower(0.7084F, 0.68F, false), new FlowerLayer.Flower(0.7646F, 0.5733F, true),
                new FlowerLayer.Flower(0.8681F, 0.7227F, true)};
    }

    public FlowerPositions() {
        super(0);
    }
}
