// Stand-in for the game's API: only the members this plug-in calls.
package csci.ooad.polymorphia.intf;

public interface StrategyProvider {
    String getName();

    Strategy create(CommandFactory commandFactory);
}
