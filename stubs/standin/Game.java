// Stand-in for the game, the host program that loads strategy plug-ins. It holds the plainest
// world and a command factory whose commands only say what they would do; nothing executes them.
package standin;

import csci.ooad.polymorphia.intf.Command;
import csci.ooad.polymorphia.intf.CommandFactory;
import csci.ooad.polymorphia.intf.IArmor;
import csci.ooad.polymorphia.intf.ICharacter;
import csci.ooad.polymorphia.intf.IFood;
import csci.ooad.polymorphia.intf.Room;
import csci.ooad.polymorphia.intf.Strategy;
import csci.ooad.polymorphia.intf.StrategyProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Runs every strategy plug-in that ServiceLoader finds against a fresh hall-and-cellar world,
 * printing the command text it returns as the scene changes: three others present, then two with
 * armor, two with food, two alone, everyone moved to the cellar, and finally those others dead.
 * Person.moveTo keeps each Place's character list in step, and Factory's commands are only Said
 * texts.
 */
public class Game {

    public record Said(String text) implements Command {
        public String toString() { return text; }
    }

    public record Armor(String name, double strength) implements IArmor {
        public String toString() { return name; }
    }

    public record Food(String name, double healthValue) implements IFood {
        public String toString() { return name; }
    }

    public static class Place implements Room {
        public final List<IArmor> armor = new ArrayList<>();
        public final List<IFood> food = new ArrayList<>();
        public final List<ICharacter> characters = new ArrayList<>();
        public final List<String> neighbors = new ArrayList<>();

        public List<IArmor> getArmoredSuits() { return armor; }
        public List<IFood> getFoodItems() { return food; }
        public List<ICharacter> getCharacters() { return characters; }
        public List<String> getNeighborRoomNames() { return neighbors; }
    }

    public static class Person implements ICharacter {
        private final String name;
        private Place room;
        public boolean alive = true;

        public Person(String name, Place room) {
            this.name = name;
            moveTo(room);
        }

        public void moveTo(Place to) {
            if (room != null) room.characters.remove(this);
            to.characters.add(this);
            room = to;
        }

        public Room getCurrentRoom() { return room; }
        public boolean isAlive() { return alive; }
        public String toString() { return name; }
    }

    public static class Factory implements CommandFactory {
        public Command createDoNothingCommand() { return new Said("does nothing"); }
        public Command createMoveCommand(ICharacter c, String room) { return new Said(c + " moves to " + room); }
        public Command createWearCommand(ICharacter c, IArmor armor) { return new Said(c + " wears " + armor); }
        public Command createEatCommand(ICharacter c, IFood food) { return new Said(c + " eats " + food); }
        public Command createFightCommand(ICharacter a, ICharacter b) { return new Said(a + " fights " + b); }
    }

    public static void main(String[] args) {
        for (StrategyProvider provider : ServiceLoader.load(StrategyProvider.class)) {
            System.out.println("Strategy: " + provider.getName());
            Strategy strategy = provider.create(new Factory());
            Place hall = new Place(), cellar = new Place();
            hall.neighbors.add("Cellar");
            Person me = new Person("Me", hall);
            List<Person> others = List.of(new Person("Ann", hall), new Person("Bob", hall), new Person("Cy", hall));
            System.out.println("Three others in the room: " + strategy.generateCommand(me));
            others.get(2).moveTo(cellar);
            hall.armor.addAll(List.of(new Armor("Helmet", 2), new Armor("Shield", 5)));
            System.out.println("Two others and armor: " + strategy.generateCommand(me));
            hall.armor.clear();
            hall.food.addAll(List.of(new Food("Apple", 1), new Food("Bread", 3)));
            System.out.println("Two others and food: " + strategy.generateCommand(me));
            hall.food.clear();
            System.out.println("Two others: " + strategy.generateCommand(me));
            others.forEach(other -> other.moveTo(cellar));
            System.out.println("Alone, enemies remembered: " + strategy.generateCommand(me));
            others.forEach(other -> other.alive = false);
            System.out.println("Alone, remembered enemies dead: " + strategy.generateCommand(me));
        }
    }
}
