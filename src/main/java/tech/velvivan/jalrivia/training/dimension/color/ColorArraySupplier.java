package tech.velvivan.jalrivia.training.dimension.color;

import y.o.b.a;
import y.o.c.j;

public final class ColorArraySupplier extends j<GameColor[]> implements a<GameColor[]> {

  @Override
  public GameColor[] invoke() {
    // Enum values() builds a new array on every call.
    return GameColor.values();
  }

  public static final ColorArraySupplier INSTANCE = new ColorArraySupplier();

  public ColorArraySupplier() {
    super(0);
  }

}
