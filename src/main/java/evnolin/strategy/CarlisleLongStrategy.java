/*
 * Picks one game command per turn for a character and remembers every other character it has
 * shared a room with. generateCommand reads the current room and adds that room's other characters
 * to seenEnemies. It then tries actions in a fixed priority: leave a crowded room, wear armor, eat
 * food, fight characters in the room, and finally set two remembered live characters against each
 * other. The first rule that holds wins, and if none does, a do-nothing command is returned. The
 * room checks compare other characters with the acting one by equals.
 */
package evnolin.strategy;

import csci.ooad.polymorphia.intf.Command;
import csci.ooad.polymorphia.intf.CommandFactory;
import csci.ooad.polymorphia.intf.IArmor;
import csci.ooad.polymorphia.intf.ICharacter;
import csci.ooad.polymorphia.intf.IFood;
import csci.ooad.polymorphia.intf.Room;
import csci.ooad.polymorphia.intf.Strategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CarlisleLongStrategy implements Strategy {

    /**
     * Grows across turns and is never cleared; a character is added again each time it is seen, so
     * repeat sightings weigh more in the later random pick.
     */
    private List<ICharacter> seenEnemies = new ArrayList<ICharacter>();
    private CommandFactory commandFactory;

    public CarlisleLongStrategy(CommandFactory commandFactory) {
        this.commandFactory = commandFactory;
    }

    Boolean containsArmor(Room currentRoom) {

        return currentRoom.getArmoredSuits().size() > 0;
    }

    Boolean containsFood(Room currentRoom) {

        return currentRoom.getFoodItems().size() > 0;
    }

    Boolean containsEnemies(Room currentRoom, ICharacter myself) {

        List<ICharacter> enemies = filterCharacterThatAreNotMe(currentRoom, myself);
        
        return !enemies.isEmpty();
    }

    Boolean shouldMove(Room currentRoom, ICharacter myself) {

        // With no neighbors a crowded room cannot be left, so the chain falls through; armor and
        // food are then skipped as well, and the character fights.
        return containsTooManyEnemies(currentRoom, myself) && !currentRoom.getNeighborRoomNames().isEmpty();
    }

    Boolean containsTooManyEnemies(Room currentRoom, ICharacter myself) {

        // Three or more other characters count as too many, while two is still acceptable.
        return filterCharacterThatAreNotMe(currentRoom, myself).size() >= 3;
    }

    Boolean shouldWearArmor(Room currentRoom, ICharacter myself) {

        if (containsArmor(currentRoom) && !containsTooManyEnemies(currentRoom, myself)) {
            return true;
        }

        return false;
    }

    Boolean shouldEatFood(Room currentRoom, ICharacter myself) {

        if (containsFood(currentRoom) && !containsTooManyEnemies(currentRoom, myself)) {
            return true;
        }

        return false;
    }

    Boolean noKnownEnemies() {

        return seenEnemies.size() == 0;
    }

    Boolean shouldPsychicBlast(Room currentRoom, ICharacter myself) {

        updateSeenEnemies(currentRoom, myself);

        if (noKnownEnemies()) {
            return false;
        }

        return true;
    }

    Boolean myLocationHasEnemies(Room currentRoom, ICharacter myself) {

        List<ICharacter> enemies = filterCharacterThatAreNotMe(currentRoom, myself);
        return enemies.size() >= 1;
    }

    IArmor getBestArmor(Room currentRoom) {

        double highestRate = 0;
        IArmor highestArmor = null;

        // Only a strength above zero can win, and ties keep the earlier suit; if no suit beats
        // zero, the result is null.
        for (IArmor armor : currentRoom.getArmoredSuits()) {

            if (armor.strength() > highestRate) {
                highestRate = armor.strength();
                highestArmor = armor;
            }
        }

        return highestArmor;
    }

    IFood getBestFood(Room currentRoom) {

        double highestRate = 0;
        IFood highestFood = null;

        // Chooses the same way as getBestArmor but by health value: for example, values 2, 5, 5
        // pick the first 5.
        for (IFood food : currentRoom.getFoodItems()) {
            if (food.healthValue() > highestRate) {
                highestRate = food.healthValue();
                highestFood = food;
            }
        }

        return highestFood;
    }

    List<ICharacter> filterCharacterThatAreNotMe(Room currentRoom, ICharacter myself) {

        List<ICharacter> characters = currentRoom.getCharacters();
        // Stream toList yields an unmodifiable list, so callers can read it but must not add to
        // it.
        return characters.stream().filter(character -> !character.equals(myself)).toList();
    }

    List<ICharacter> getAliveSeenEnemies() {
        return seenEnemies.stream().filter(character -> character.isAlive()).toList();
    }

    void updateSeenEnemies(Room currentRoom, ICharacter myself) {

        if (containsEnemies(currentRoom, myself)) {
            List<ICharacter> enemies = filterCharacterThatAreNotMe(currentRoom, myself);
            // shouldPsychicBlast calls this again in the same turn, but that branch is reached
            // only when the room has no other characters, so nothing is added twice.
            seenEnemies.addAll(enemies);
        }
    }

    String getFirstNeighboringRoomName(Room currentRoom) {

        return currentRoom.getNeighborRoomNames().getFirst();
    }

    public Command generateCommand(ICharacter iCharacter) {

        Room currentRoom = iCharacter.getCurrentRoom();

        updateSeenEnemies(currentRoom, iCharacter); // remember enemies in this room before deciding on an action

        Command commandToExecute = commandFactory.createDoNothingCommand();

        if (shouldMove(currentRoom, iCharacter)) {

            Random random = new Random();
            // shouldMove holds only when the room has a neighbor, since nextInt throws on a bound of zero.
            int roomChoice = random.nextInt(currentRoom.getNeighborRoomNames().size());
            String randomRoom = currentRoom.getNeighborRoomNames().get(roomChoice);
            commandToExecute = commandFactory.createMoveCommand(iCharacter, randomRoom);
        }

        else if (shouldWearArmor(currentRoom, iCharacter)) {

            commandToExecute = commandFactory.createWearCommand(iCharacter, getBestArmor(currentRoom));
        }

        else if (shouldEatFood(currentRoom, iCharacter)) {

            commandToExecute = commandFactory.createEatCommand(iCharacter, getBestFood(currentRoom));
        }

        else if (myLocationHasEnemies(currentRoom, iCharacter)) {

            List<ICharacter> enemies = filterCharacterThatAreNotMe(currentRoom, iCharacter);
            // With a single other character, the first and the last are the same one.
            commandToExecute = commandFactory.createFightCommand(enemies.getFirst(), enemies.getLast());
        }

        else if (shouldPsychicBlast(currentRoom, iCharacter)) {

            
            Random random = new Random();
            // Remembered characters may have died since, and if filtering leaves none, the
            // do-nothing command stands.
            List<ICharacter> aliveEnemies = getAliveSeenEnemies();

            if (!aliveEnemies.isEmpty()) {
                // The two draws are independent, so both may pick the same character; with one
                // live remembered character, it fights itself.
                ICharacter enemy1 = aliveEnemies.get(random.nextInt(aliveEnemies.size()));
                ICharacter enemy2 = aliveEnemies.get(random.nextInt(aliveEnemies.size()));

                commandToExecute = commandFactory.createFightCommand(enemy1, enemy2);
            }
        }

        return commandToExecute;
    }
}
