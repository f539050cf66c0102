package evnolin.strategy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import csci.ooad.polymorphia.intf.Strategy;
import csci.ooad.polymorphia.intf.StrategyProvider;
import java.util.List;
import java.util.ServiceLoader;
import org.junit.jupiter.api.Test;
import standin.Game.Armor;
import standin.Game.Factory;
import standin.Game.Food;
import standin.Game.Person;
import standin.Game.Place;

class CarlisleLongStrategyTest {

    private final Place hall = new Place();
    private final Place cellar = new Place();
    /**
     * JUnit 5 creates a new test instance for each test method by default, so every test gets
     * empty rooms and a new strategy with nothing remembered.
     */
    private final Strategy strategy = new CarlisleLongStrategy(new Factory());

    private String turn(Person me) {
        return strategy.generateCommand(me).toString();
    }

    @Test
    void hostLoadsProviderAndItsStrategyDoesNothingWhenAloneAndRemembersNobody() {
        StrategyProvider provider = ServiceLoader.load(StrategyProvider.class).findFirst().orElseThrow();
        assertEquals("AveryQuinn Psychic Strategy", provider.getName());
        assertEquals("does nothing", provider.create(new Factory()).generateCommand(new Person("Me", hall)).toString());
    }

    @Test
    void movesWithThreeOthersInTheRoomButStaysWithTwoOrWithNowhereToGo() {
        hall.armor.add(new Armor("Shield", 5));
        Person me = new Person("Me", hall);
        new Person("Ann", hall);
        new Person("Bob", hall);
        Person cy = new Person("Cy", hall);
        // With three others and no neighbor room, the expected fight pairs the first and the last
        // of the others in list order.
        assertEquals("Ann fights Cy", turn(me));
        hall.neighbors.add("Cellar");
        // Adding a neighbor turns the same crowd into a move, so moving is chosen ahead of
        // fighting.
        assertEquals("Me moves to Cellar", turn(me));
        cy.moveTo(cellar);
        // Cy's leaving drops the count of others to two, so the strategy wears armor instead of
        // moving.
        assertEquals("Me wears Shield", turn(me));
    }

    @Test
    void wearsStrongestSuitBeforeEatingFoodWithHighestHealthValue() {
        hall.armor.addAll(List.of(new Armor("Helmet", 2), new Armor("Shield", 5), new Armor("Boots", 1)));
        hall.food.addAll(List.of(new Food("Apple", 1), new Food("Bread", 3), new Food("Nut", 2)));
        Person me = new Person("Me", hall);
        // Shield, with strength 5, beats Helmet (2) and Boots (1) even though it sits in the
        // middle of the list.
        assertEquals("Me wears Shield", turn(me));
        hall.armor.clear();
        assertEquals("Me eats Bread", turn(me));
    }

    @Test
    void roomFightPairsFirstAndLastOtherCharacter() {
        new Person("Ann", hall);
        Person me = new Person("Me", hall);
        new Person("Bob", hall);
        // "Me" sits between Ann and Bob, so the expected fight shows that the acting character is
        // left out of the pairing.
        assertEquals("Ann fights Bob", turn(me));
    }

    @Test
    void remembersEnemiesAfterTheyLeaveButNotOnceDead() {
        Person me = new Person("Me", hall);
        Person ann = new Person("Ann", hall);
        Person bob = new Person("Bob", hall);
        assertEquals("Ann fights Bob", turn(me));
        ann.moveTo(cellar);
        bob.moveTo(cellar);
        ann.alive = false;
        assertEquals("Bob fights Bob", turn(me));
        bob.alive = false;
        // With the room empty and both remembered characters dead, no one is left to fight and the
        // strategy does nothing.
        assertEquals("does nothing", turn(me));
    }
}
