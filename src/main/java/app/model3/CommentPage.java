package app.model3;

/**
 * Page envelope whose items are typed as Comment.
 */
public class CommentPage extends PagedResponse<Comment> {

    


}
