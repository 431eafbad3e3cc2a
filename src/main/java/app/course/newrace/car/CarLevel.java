/*
 * Seven car levels, each pairing a level number with an image folder path and a JSON file path.
 * The constants are declared in level order, so each ordinal is the level minus one.
 */
package app.course.newrace.car;

public enum CarLevel {
  ONE(1, "images/new_car/level1", "json/new_car1.json"),
  TWO(2, "images/new_car/level2", "json/new_car2.json"),
  THREE(3, "images/new_car/level3", "json/new_car3.json"),
  FOUR(4, "images/new_car/level4", "json/new_car4.json"),
  FIVE(5, "images/new_car/level5", "json/new_car5.json"),
  SIX(6, "images/new_car/level6", "json/new_car6.json"),
  SEVEN(7, "images/new_car/level7", "json/new_car7.json");

  public final String imageFolder;
  public final int level;
  public final String jsonFile;

  private CarLevel(int i, String str, String str2) {
    this.level = i;
    this.imageFolder = str;
    this.jsonFile = str2;
  }
}
