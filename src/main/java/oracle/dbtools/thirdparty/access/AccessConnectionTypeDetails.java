/*
 * Gives Access connections their own filter rules. getFilterDetails returns a new inner
 * FilterDetails on each call, which turns off case-insensitive filters and keeps the inherited
 * predicate set unchanged.
 */
package oracle.dbtools.thirdparty.access;

import java.util.Set;

import oracle.dbtools.raptor.navigator.db.xml.ConnectionTypeDetails;
import oracle.dbtools.raptor.navigator.db.xml.Predicate;
import oracle.dbtools.raptor.navigator.filter.FilterDetails;

public class AccessConnectionTypeDetails extends ConnectionTypeDetails
{

	@Override
	public FilterDetails getFilterDetails()
	{

		return new AccessFilterDetails();
	}

	private class AccessFilterDetails extends FilterDetails
	{

		@Override
		public boolean isSupportsCaseInsensitiveFilters()
		{
			return false;
		}

		@Override
		public Set<Predicate> getSupportedPredicates(TypeCategory category)
		{
			return super.getSupportedPredicates(category);
		}
	}
}
