package app.model3;

/**
 * Page envelope whose items are typed as Title.
 */
public class CommentPage extends PagedResponse<Title> {

    


}
