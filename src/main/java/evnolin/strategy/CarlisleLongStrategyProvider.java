/*
 * Registers the strategy under a display name and builds a fresh CarlisleLongStrategy, with its
 * own empty enemy memory, on each create call.
 */
package evnolin.strategy;

import csci.ooad.polymorphia.intf.CommandFactory;
import csci.ooad.polymorphia.intf.Strategy;
import csci.ooad.polymorphia.intf.StrategyProvider;

public class CarlisleLongStrategyProvider implements StrategyProvider {
  
  @Override
  public String getName() {
      return "AveryQuinn Psychic Strategy";
  }

  @Override
  public Strategy create(CommandFactory commandFactory) {
    return new CarlisleLongStrategy(commandFactory);
  }
}
