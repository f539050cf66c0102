// Stand-in for the game's API: only the members this plug-in calls.
package csci.ooad.polymorphia.intf;

import java.util.List;

public interface Room {
    List<IArmor> getArmoredSuits();

    List<IFood> getFoodItems();

    List<ICharacter> getCharacters();

    List<String> getNeighborRoomNames();
}
